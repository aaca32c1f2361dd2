/*
 * Wraps another fetcher and, once delayMillis elapses on an Rx timer, runs a p2 action built from
 * itself, the request and the receiver. Its state is the delegate's, because getState and
 * transition forward there. cancel stops the timer and sets cancelled, which CallbackDispatcher
 * checks to drop a late onComplete.
 */
package com.dianping.nvnetwork.failover.fetcher;

import com.dianping.nvlbservice.SafeSubscriber;
import com.dianping.nvnetwork.Request;
import com.xiaomi.push.p2;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observable;
import rx.Subscription;

public final class TimerFetcher extends AbstractFetcher {
    public final AbstractFetcher delegate;
    public final AtomicBoolean cancelled;
    public final long delayMillis;
    public Subscription subscription;

    public TimerFetcher(AbstractFetcher delegate, long delayMillis) {
        this.delegate = delegate;
        this.delayMillis = delayMillis;
        this.cancelled = new AtomicBoolean(false);
    }

    @Override
    public final void cancel() {
        // This does not call super.cancel, so the state shared with the delegate is not forced to
        // cancelled.
        cancelled.set(true);
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public final void fetch(Request req, FetcherCallback receiver) {
        subscription = Observable.timer(delayMillis, TimeUnit.MILLISECONDS).doOnNext(new p2(this, req, receiver)).subscribe(new SafeSubscriber(1));
    }

    @Override
    public final int getState() {
        return delegate.getState();
    }

    @Override
    public final void transition(int target) {
        delegate.transition(target);
    }
}
