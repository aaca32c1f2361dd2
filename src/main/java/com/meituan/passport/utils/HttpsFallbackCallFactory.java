/*
 * Decorates a call factory so each call it hands out is wrapped in HttpsFallbackCall. The wrapper
 * gets the underlying factory for its retry, so the retried call is not wrapped again and is tried
 * only once.
 */
package com.meituan.passport.utils;

import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.raw.CallFactory;
import com.sankuai.meituan.retrofit2.raw.RawCall;

public final class HttpsFallbackCallFactory implements CallFactory {

    public final CallFactory callFactory;

    public HttpsFallbackCallFactory(CallFactory factory) {
        this.callFactory = factory;
    }

    @Override
    public RawCall get(Request request) {
        CallFactory delegate = callFactory;
        RawCall call = delegate.get(request);
        return new HttpsFallbackCall(call, request, delegate);
    }
}
