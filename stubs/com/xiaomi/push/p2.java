package com.xiaomi.push;

import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.failover.fetcher.FetcherCallback;
import com.dianping.nvnetwork.failover.fetcher.TimerFetcher;

import rx.functions.Action1;

/**
 * Stand-in for a minified class of the Xiaomi push SDK (not served), written from the callers in
 * BackgroundTask; built with a timer fetcher, it is the fetcher's timer tick, which starts the
 * delayed fetch unless the timer was cancelled.
 */
public class p2 implements Action1<Object> {
    /** The Context. */
    public Object a_3;

    public TimerFetcher fetcher;
    public Request request;
    public FetcherCallback callback;

    public p2() {
    }

    public p2(TimerFetcher fetcher, Request request, FetcherCallback callback) {
        this.fetcher = fetcher;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void call(Object tick) {
        if (fetcher != null && !fetcher.cancelled.get()) {
            fetcher.delegate.fetch(request, callback);
        }
    }
}
