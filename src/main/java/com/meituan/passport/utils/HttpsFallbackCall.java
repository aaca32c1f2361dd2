/*
 * Wraps a raw call so that an I/O failure on an https URL is retried once with a newly built copy
 * of the request, issued through the factory that made the first call. Cancellation is forwarded
 * only to the first call, so it does not reach a retry already under way.
 */
package com.meituan.passport.utils;

import android.text.TextUtils;

import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.raw.RawCall;
import com.sankuai.meituan.retrofit2.raw.CallFactory;
import com.sankuai.meituan.retrofit2.raw.RawResponse;

import java.io.IOException;

import javax.net.ssl.SSLException;

public final class HttpsFallbackCall implements RawCall {

    public final RawCall delegateCall;
    public final Request request;
    public final CallFactory callFactory;

    public HttpsFallbackCall(RawCall delegateCall, Request request, CallFactory factory) {
        this.delegateCall = delegateCall;
        this.request = request;
        this.callFactory = factory;
    }

    @Override
    public void cancel() {
        this.delegateCall.cancel();
    }

    @Override
    public RawResponse execute() throws IOException {
        try {
            return this.delegateCall.execute();
        } catch (SSLException e) {
            throw e;
        } catch (IOException e) {
            // retry a failed https request once, again over https
            if (!TextUtils.isEmpty(request.url())
                    && request.url().contains("https://")) {
                Request fallbackRequest = new Request.Builder().url(request.url())
                        .method(request.method())
                        .headers(request.headers())
                        .body(request.body())
                        .build();
                com.sankuai.meituan.retrofit2.raw.RawCall fallbackCall = callFactory.get(fallbackRequest);
                // A failure of the retry propagates from here unchanged; there is no second retry.
                return fallbackCall.execute();
            }
            // An empty URL or one without https is not retried, and the original exception
            // propagates.
            throw e;
        }
    }
}
