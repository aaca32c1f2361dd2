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
 * Built with an nvnetwork request and its response (MApiCall), it is that answer as retrofit2's raw
 * response: status, headers and the body read into memory.
 */
public class p2 implements Action1<Object>, ApiErrorHandler, com.sankuai.meituan.retrofit2.raw.RawResponse {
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

    public com.dianping.nvnetwork.Response response;

    public p2(Request request, com.dianping.nvnetwork.Response response) {
        this.request = request;
        this.response = response;
    }

    @Override
    public com.sankuai.meituan.retrofit2.ResponseBody body() {
        String contentType = response.headers() == null ? null : response.headers().get("Content-Type");
        return new com.sankuai.meituan.retrofit2.callfactory.nvnetwork.NVNetworkCall.BytesBody(contentType,
                response.result() != null ? response.result() : new byte[0]);
    }

    @Override
    public java.util.List headers() {
        java.util.List<com.sankuai.meituan.retrofit2.NameValuePair> headers = new java.util.ArrayList<>();
        if (response.headers() != null) {
            for (java.util.Map.Entry<String, String> header : response.headers().entrySet()) {
                headers.add(new com.sankuai.meituan.retrofit2.NameValuePair(header.getKey(), header.getValue()));
            }
        }
        return headers;
    }

    @Override
    public int code() {
        return response.statusCode();
    }

    @Override
    public String reason() {
        return "";
    }

    @Override
    public String url() {
        return request.url();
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
