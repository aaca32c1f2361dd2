package com.meituan.android.common.locate;

import com.dianping.nvnetwork.Response;
import com.sankuai.meituan.kernel.net.nvnetwork.ExecTimeInterceptor;

import rx.functions.Func1;

/**
 * Stamps a response with the time its request took from startTime (taken by ExecTimeInterceptor
 * before it went on down the chain) until the answer came back.
 */
public final class ExecTimeFunc implements Func1<Response, Response> {
    public ExecTimeInterceptor interceptor;
    public long startTime;
    public String url;

    @Override
    public Response call(Response response) {
        // startTime has to be set before the response arrives. Example: startTime 1000 and now
        // 1350 give 350 ms.
        response.setTimeInterval(System.currentTimeMillis() - startTime);
        return response;
    }
}
