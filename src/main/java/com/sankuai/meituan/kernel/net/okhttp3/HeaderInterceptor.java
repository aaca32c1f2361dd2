package com.sankuai.meituan.kernel.net.okhttp3;

import java.io.IOException;

import meituan.okhttp3.Interceptor;
import meituan.okhttp3.Response;
import meituan.okhttp3.internal.http.RealInterceptorChain;

/**
 * The kernel clients' header step; the first commit does not say which headers it sets, so the
 * request passes on unchanged.
 */
public final class HeaderInterceptor implements Interceptor {

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        // Assumes okhttp's RealInterceptorChain; any other Chain type throws ClassCastException at
        // this cast.
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        return realChain.proceed(realChain.f);
    }
}
