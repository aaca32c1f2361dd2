package com.sankuai.meituan.kernel.net.okhttp3;

import android.app.Application;

import java.io.IOException;

import meituan.okhttp3.Interceptor;
import meituan.okhttp3.Response;
import meituan.okhttp3.internal.http.RealInterceptorChain;

/**
 * The kernel clients' report step, named after its client or given the application; the first
 * commit does not say what it reports, so the request passes on unchanged.
 */
public final class ReportInterceptor implements Interceptor {
    /** The client it reports for ("okhttp", "defaultokhttp"), or none. */
    public final String name;
    public final Application application;

    public ReportInterceptor() {
        this(null, null);
    }

    public ReportInterceptor(String name) {
        this(name, null);
    }

    public ReportInterceptor(Application application) {
        this(null, application);
    }

    private ReportInterceptor(String name, Application application) {
        this.name = name;
        this.application = application;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        return realChain.proceed(realChain.f);
    }
}
