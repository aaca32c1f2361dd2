package com.sankuai.meituan.kernel.net.nvnetwork;

import com.dianping.nvnetwork.InterceptorChain;
import com.dianping.nvnetwork.RealChainStep;
import com.dianping.nvnetwork.RxInterceptor;
import com.meituan.android.common.locate.util.NetInitConfig;

import rx.Observable;

/**
 * The kernel's monitor step, built from the network runtime and the start-up's net config; the
 * first commit says nothing of what it records, so the request passes on unchanged.
 */
public final class MonitorRxInterceptor implements RxInterceptor {
    /**
     * Stored only: intercept reads neither runtime nor config.
     */
    public final Object runtime;
    public final NetInitConfig config;

    public MonitorRxInterceptor(Object runtime, NetInitConfig config) {
        this.runtime = runtime;
        this.config = config;
    }

    @Override
    public final Observable intercept(InterceptorChain chain) {
        RealChainStep step = (RealChainStep) chain;
        // The same request goes on, and the observable returned is the next step's own.
        return step.proceed(step.request);
    }
}
