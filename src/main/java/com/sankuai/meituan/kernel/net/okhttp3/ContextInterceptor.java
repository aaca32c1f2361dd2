package com.sankuai.meituan.kernel.net.okhttp3;

import android.app.Application;

import java.io.IOException;

import meituan.okhttp3.Interceptor;
import meituan.okhttp3.Response;
import meituan.okhttp3.internal.http.RealInterceptorChain;

/**
 * The kernel clients' step that carries the application; the first commit says no more of what it
 * does, so the request passes on unchanged.
 */
public final class ContextInterceptor implements Interceptor {
    /**
     * Final and set once; intercept does not use it.
     */
    public final Application application;

    public ContextInterceptor(Application application) {
        this.application = application;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        // Like ConnectionInterceptor, this depends on the chain being a RealInterceptorChain.
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        return realChain.proceed(realChain.f);
    }
}
