package com.xiaomi.push;

import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.failover.fetcher.FetcherCallback;
import com.dianping.nvnetwork.failover.fetcher.TimerFetcher;
import com.meituan.passport.converter.ApiErrorHandler;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.service.BaseLoginService;

import rx.functions.Action1;

/**
 * Stand-in for a minified class of the Xiaomi push SDK (not served), written from the callers in
 * BackgroundTask; built with a timer fetcher (c) and its callback (b_3), as CallbackDispatcher
 * reads them, it is the fetcher's timer tick, which starts the delayed fetch unless the timer was
 * cancelled. Built with a login task, its activity and the verify result (BindMobileLoginTask), it
 * is the error handler of the task's follow-up service: errors go on to the task's own handler.
 */
public class p2 implements Action1<Object>, ApiErrorHandler {
    /** The Context. */
    public Object a_3;

    public Object c;
    public Object b_3;
    public Request request;

    public p2() {
    }

    public p2(TimerFetcher fetcher, Request request, FetcherCallback callback) {
        this.c = fetcher;
        this.b_3 = callback;
        this.request = request;
    }

    public p2(BaseLoginService task, Object activity, Object verifyResult) {
        this.c = task;
        this.a_3 = activity;
        this.b_3 = verifyResult;
    }

    @Override
    public boolean handleApiError(ApiException apiException, boolean flag) {
        ApiErrorHandler handler = ((BaseLoginService) c).errorCallback;
        return handler == null || handler.handleApiError(apiException, flag);
    }

    @Override
    public void call(Object tick) {
        TimerFetcher fetcher = (TimerFetcher) c;
        if (fetcher != null && !fetcher.cancelled.get()) {
            fetcher.delegate.fetch(request, (FetcherCallback) b_3);
        }
    }
}
