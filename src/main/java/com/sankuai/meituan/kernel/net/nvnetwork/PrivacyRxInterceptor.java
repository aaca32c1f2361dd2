package com.sankuai.meituan.kernel.net.nvnetwork;

import com.dianping.nvnetwork.InterceptorChain;
import com.dianping.nvnetwork.RealChainStep;
import com.dianping.nvnetwork.RxInterceptor;

import rx.Observable;

/**
 * The kernel's privacy step; the first commit says nothing of what it checks, so the request
 * passes on unchanged.
 */
public final class PrivacyRxInterceptor implements RxInterceptor {
    @Override
    public final Observable intercept(InterceptorChain chain) {
        // The cast assumes nvnetwork's RealChainStep; any other chain throws ClassCastException.
        RealChainStep step = (RealChainStep) chain;
        return step.proceed(step.request);
    }
}
