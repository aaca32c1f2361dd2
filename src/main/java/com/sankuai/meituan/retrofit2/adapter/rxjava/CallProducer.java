/*
 * Runs one call synchronously when the subscriber first requests data, emitting its Response and
 * then completing, or else an error. Unsubscribing works by cancelling the call, and every
 * delivery is skipped once the call reports cancelled.
 */
package com.sankuai.meituan.retrofit2.adapter.rxjava;

import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Response;

import java.util.concurrent.atomic.AtomicBoolean;

import rx.Producer;
import rx.Subscriber;
import rx.Subscription;
import rx.exceptions.Exceptions;

public final class CallProducer<T> extends AtomicBoolean implements Subscription, Producer
{
    public final Call<T> call;
    public final Subscriber<? super Response<T>> subscriber;

    public CallProducer(Call<T> call, Subscriber<? super Response<T>> subscriber)
    {
        this.call = call;
        this.subscriber = subscriber;
    }

    @Override
    public final void unsubscribe()
    {
        call.cancel();
    }

    @Override
    public final boolean isUnsubscribed()
    {
        return call.isCanceled();
    }

    @Override
    public final void request(long n)
    {
        if (n == 0)
        {
            return; // Nothing to do.
        }
        // The AtomicBoolean flips once, so later or concurrent request calls never execute the
        // call again.
        if (!compareAndSet(false, true))
        {
            return;
        }
        Subscriber<? super Response<T>> subscriber = this.subscriber;
        Call<T> call = this.call;
        try
        {
            // Executes on whichever thread calls request.
            Response<T> response = call.execute();
            if (!call.isCanceled())
            {
                subscriber.onNext(response);
            }
            if (!call.isCanceled())
            {
                subscriber.onCompleted();
            }
        } catch (Throwable t)
        {
            // Fatal throwables are rethrown instead of being passed to onError.
            Exceptions.throwIfFatal(t);
            if (!call.isCanceled())
            {
                subscriber.onError(t);
            }
        }
    }
}
