/*
 * Turns a RetrofitCall into an Observable, Single or Completable according to the flags chosen at
 * construction. adapt starts from a CallOnSubscribe emitting Response values, optionally wraps it,
 * subscribes it on scheduler, then converts the result.
 */
package com.sankuai.meituan.retrofit2.adapter.rxjava;

import com.sankuai.meituan.retrofit2.CallAdapter;
import com.sankuai.meituan.retrofit2.RetrofitCall;

import java.lang.reflect.Type;

import rx.Observable;
import rx.Scheduler;

public final class RxCallAdapter implements CallAdapter
{
    public final Type responseType;
    public final Scheduler scheduler;
    public final boolean async;
    public final boolean body;
    public final boolean single;
    public final boolean completable;

    public RxCallAdapter(Type responseType, Scheduler scheduler, boolean async, boolean body, boolean single, boolean completable)
    {
        this.responseType = responseType;
        this.scheduler = scheduler;
        this.async = async;
        this.body = body;
        this.single = single;
        this.completable = completable;
    }

    @Override
    public final Type getResponseType()
    {
        return responseType;
    }

    @Override
    public final Object adapt(RetrofitCall call)
    {
        Observable.OnSubscribe<?> observable = new CallOnSubscribe<>(call);
        // async wins over body: with both true only the failover wrapper is used and bodies are
        // not unwrapped here.
        if (async)
        {
            observable = new FailoverOnSubscribe<>((CallOnSubscribe<?>) observable);
        }
        else if (body)
        {
            observable = new BodyOnSubscribe<>((CallOnSubscribe<?>) observable);
        }

        Object result = Observable.create(observable).subscribeOn(scheduler);
        // single wins over completable; e.g. single=false, completable=true yields toCompletable,
        // and both false leaves the Observable.
        if (single)
        {
            result = ((Observable<?>) result).toSingle();
        }
        else if (completable)
        {
            result = ((Observable<?>) result).toCompletable();
        }
        return result;
    }
}
