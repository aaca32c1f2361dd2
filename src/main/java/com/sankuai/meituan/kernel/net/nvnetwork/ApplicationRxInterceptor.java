package com.sankuai.meituan.kernel.net.nvnetwork;

import android.app.Application;

import com.dianping.nvnetwork.InterceptorChain;
import com.dianping.nvnetwork.RealChainStep;
import com.dianping.nvnetwork.RxInterceptor;

import rx.Observable;

/**
 * The kernel's step that carries the application the network service was built for; the first
 * commit says no more of what it does, so the request passes on unchanged.
 */
public final class ApplicationRxInterceptor implements RxInterceptor {
    /**
     * Assigned from outside after construction; intercept never reads it.
     */
    public Application application;

    @Override
    public final Observable intercept(InterceptorChain chain) {
        RealChainStep step = (RealChainStep) chain;
        // Passes on the chain's own request, so nothing in it is altered.
        return step.proceed(step.request);
    }
}
