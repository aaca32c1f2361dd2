package com.sankuai.meituan.kernel.net.nvnetwork;

import com.dianping.nvnetwork.InterceptorChain;
import com.dianping.nvnetwork.RealChainStep;
import com.dianping.nvnetwork.RxInterceptor;

import java.net.Proxy;

import rx.Observable;

/**
 * The kernel's proxy step. An nvnetwork request names no proxy to set, and the holder sets none,
 * so the request passes on unchanged.
 */
public final class ProxyRxInterceptor implements RxInterceptor {
    /**
     * Held but never applied; intercept passes the request on whatever this holds.
     */
    public Proxy proxy;

    @Override
    public final Observable intercept(InterceptorChain chain) {
        RealChainStep step = (RealChainStep) chain;
        return step.proceed(step.request);
    }
}
