package com.sankuai.meituan.kernel.net.okhttp3;

import java.io.IOException;

import meituan.okhttp3.Interceptor;
import meituan.okhttp3.Response;
import meituan.okhttp3.internal.http.RealInterceptorChain;

/**
 * The kernel clients' retry step. The first commit does not say when or how often it retries;
 * the served OkHttp client underneath already retries a failed connection, so the request
 * passes on unchanged.
 */
public final class RetryInterceptor implements Interceptor {

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        return realChain.proceed(realChain.f);
    }
}
