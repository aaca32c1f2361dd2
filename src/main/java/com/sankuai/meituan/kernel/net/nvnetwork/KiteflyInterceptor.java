/*
 * Calls KiteflyUtils.initPrivacy on every request passing through the NV network chain, then
 * forwards that request unchanged.
 */
package com.sankuai.meituan.kernel.net.nvnetwork;

import com.dianping.nvnetwork.InterceptorChain;
import com.dianping.nvnetwork.RealChainStep;
import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.RxInterceptor;
import com.meituan.android.common.kitefly.KiteflyUtils;

import rx.Observable;

public final class KiteflyInterceptor implements RxInterceptor {
    @Override
    public final Observable intercept(InterceptorChain chain) {
        RealChainStep chainStep = (RealChainStep) chain;
        Request request = chainStep.request;
        // Runs before proceed, so it precedes any later interceptor for this request.
        KiteflyUtils.initPrivacy();
        return chainStep.proceed(request);
    }
}
