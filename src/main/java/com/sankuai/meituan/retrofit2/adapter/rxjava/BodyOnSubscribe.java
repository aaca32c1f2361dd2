/*
 * Adapts CallOnSubscribe so subscribers get response bodies: ResponseBodySubscriber passes each
 * successful Response's body downstream and turns a non-successful one into an HttpException
 * error.
 */
package com.sankuai.meituan.retrofit2.adapter.rxjava;

import rx.Observable;
import rx.Subscriber;

public final class BodyOnSubscribe<T> implements Observable.OnSubscribe<T>
{
    public final CallOnSubscribe<T> callOnSubscribe;

    public BodyOnSubscribe(CallOnSubscribe<T> callOnSubscribe)
    {
        this.callOnSubscribe = callOnSubscribe;
    }

    @Override
    public final void call(Subscriber<? super T> subscriber)
    {
        callOnSubscribe.call(new ResponseBodySubscriber<T>(subscriber));
    }
}
