package com.sankuai.meituan.kernel.net.okhttp3;

import java.io.IOException;

import meituan.okhttp3.Interceptor;
import meituan.okhttp3.Response;
import meituan.okhttp3.internal.http.RealInterceptorChain;

/**
 * The kernel clients' parameter step; the first commit does not say which parameters a kind adds,
 * so the request passes on unchanged.
 */
public final class ParamInterceptor implements Interceptor {
    /** Which parameters (0 or 1; the clients add both, 1 first). */
    public final int kind;

    public ParamInterceptor(int kind) {
        this.kind = kind;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        return realChain.proceed(realChain.f);
    }
}
