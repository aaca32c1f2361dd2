package com.sankuai.meituan.retrofit2.adapter.rxjava;

import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.RetrofitCall;

import rx.Observable;
import rx.Subscriber;

/**
 * Builds an observable of full Response objects. Each subscription runs its own cloned call.
 */
public final class CallOnSubscribe<T> implements Observable.OnSubscribe<Response<T>>
{
    public final RetrofitCall prototype;

    public CallOnSubscribe(RetrofitCall prototype)
    {
        this.prototype = prototype;
    }

    @Override
    public final void call(Subscriber<? super Response<T>> subscriber)
    {
        // Clone the call for each new subscriber.
        Call<T> call = prototype.clone();

        // Wrap the call in a helper which handles both unsubscription and backpressure.
        CallProducer<T> producer = new CallProducer<>(call, subscriber);
        // Adding the producer lets unsubscribing cancel the call; setting it as producer makes the
        // call start only once demand arrives.
        subscriber.add(producer);
        subscriber.setProducer(producer);
    }
}
