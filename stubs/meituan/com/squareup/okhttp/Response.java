package meituan.com.squareup.okhttp;

import com.meituan.android.common.metricx.helpers.AppBus;

/**
 * Stand-in for the okhttp fork's response (the fork is not served here), built from its builder,
 * which the first commit names AppBus (mode 1): the request, protocol, status code and the prior
 * response come from the builder; the builder sets no body or network and cache responses, so
 * they stay null.
 */
public final class Response {
    public final Request request;
    public final Protocol protocol;
    public final int code;
    public final Object body;
    public final Response networkResponse;
    public final Response cacheResponse;
    public final Response priorResponse;

    public Response(AppBus builder) {
        this.request = (Request) builder.backgroundListeners;
        this.protocol = (Protocol) builder.syncBackgroundListeners;
        this.code = builder.code;
        this.body = null;
        this.networkResponse = null;
        this.cacheResponse = null;
        this.priorResponse = (Response) builder.executor;
    }
}
