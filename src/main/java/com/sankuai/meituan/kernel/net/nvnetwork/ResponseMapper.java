package com.sankuai.meituan.kernel.net.nvnetwork;

import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;

import rx.functions.Func1;

/**
 * RequestRewriteInterceptor's answer step: keeps the interceptor, the final request, its parse and
 * crawler-filter flags and the zstd state beside the response, which passes on unchanged.
 */
public final class ResponseMapper implements Func1<Response, Response> {
    public final RequestRewriteInterceptor interceptor;
    public final Request request;
    public final boolean parseResponse;
    public final boolean crawlerFilter;
    public final androidx.media3.extractor.metadata.id3.a state;

    /**
     * All five are stored as given, and none is checked for null.
     */
    public ResponseMapper(RequestRewriteInterceptor interceptor, Request request, boolean parseResponse,
                          boolean crawlerFilter, androidx.media3.extractor.metadata.id3.a state) {
        this.interceptor = interceptor;
        this.request = request;
        this.parseResponse = parseResponse;
        this.crawlerFilter = crawlerFilter;
        this.state = state;
    }

    @Override
    public Response call(Response response) {
        // Returns the same response object; call reads none of the held fields.
        return response;
    }
}
