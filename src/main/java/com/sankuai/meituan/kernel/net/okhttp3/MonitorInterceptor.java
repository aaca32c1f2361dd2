package com.sankuai.meituan.kernel.net.okhttp3;

import com.meituan.android.common.locate.util.NetInitConfig;

import java.io.IOException;

import meituan.okhttp3.Interceptor;
import meituan.okhttp3.Response;
import meituan.okhttp3.internal.http.RealInterceptorChain;

/**
 * The kernel clients' monitor step, built from the network runtime and the start-up's net config
 * (as nvnetwork's MonitorRxInterceptor); the first commit does not say what it records, so the
 * request passes on unchanged.
 */
public final class MonitorInterceptor implements Interceptor {
    public final Object runtime;
    public final NetInitConfig config;

    public MonitorInterceptor(Object runtime, NetInitConfig config) {
        this.runtime = runtime;
        this.config = config;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        return realChain.proceed(realChain.f);
    }
}
