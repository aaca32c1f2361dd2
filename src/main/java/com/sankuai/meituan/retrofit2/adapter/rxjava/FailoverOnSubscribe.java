/*
 * Feeds CallOnSubscribe a DelegatingSubscriber wrapped around the given subscriber, so every
 * Response the call emits reaches the subscriber through that wrapper.
 */
package com.sankuai.meituan.retrofit2.adapter.rxjava;

import com.dianping.nvnetwork.failover.DelegatingSubscriber;

import rx.Observable;
import rx.Subscriber;

public final class FailoverOnSubscribe<T> implements Observable.OnSubscribe<T>
{
    public final CallOnSubscribe<T> callOnSubscribe;

    public FailoverOnSubscribe(CallOnSubscribe<T> callOnSubscribe)
    {
        this.callOnSubscribe = callOnSubscribe;
    }

    @Override
    public final void call(Subscriber<? super T> subscriber)
    {
        callOnSubscribe.call(new DelegatingSubscriber(subscriber));
    }
}
