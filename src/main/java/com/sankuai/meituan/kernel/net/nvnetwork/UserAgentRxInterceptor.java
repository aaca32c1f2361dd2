package com.sankuai.meituan.kernel.net.nvnetwork;

import android.text.TextUtils;

import com.dianping.nvnetwork.InterceptorChain;
import com.dianping.nvnetwork.RealChainStep;
import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.RxInterceptor;

import rx.Observable;

/**
 * Sends the given user agent as the request's User-Agent header; an empty one leaves the request
 * as it is.
 */
public final class UserAgentRxInterceptor implements RxInterceptor {
    /**
     * Read on every request, so a value set later applies only to requests made after it.
     */
    public String userAgent;

    @Override
    public final Observable intercept(InterceptorChain chain) {
        RealChainStep step = (RealChainStep) chain;
        Request request = step.request;
        // With a null or empty agent, the chain's request object goes on unchanged.
        if (!TextUtils.isEmpty(userAgent)) {
            request = request.newBuilder().addHeaders("User-Agent", userAgent).build();
        }
        return step.proceed(request);
    }
}
