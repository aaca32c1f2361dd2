package com.dianping.nvnetwork;

import rx.Observable;

/**
 * An interceptor of the kernel's network services: made with a name (the service it belongs to,
 * "nvnetwork" or "defaultnvnetwork") it hands the request on unchanged; made with kind 1 it wraps
 * the interceptor b and runs it at its place in the chain.
 */
public final class F implements RxInterceptor {
    public final String name;
    public final int kind;
    public RxInterceptor b;

    public F(String name) {
        this.name = name;
        this.kind = 0;
    }

    public F(int kind) {
        this.name = null;
        this.kind = kind;
    }

    @Override
    public Observable<Response> intercept(InterceptorChain chain) {
        // Kind 1 with no b set falls through and passes the request on unchanged.
        if (kind == 1 && b != null) {
            return b.intercept(chain);
        }
        // The chain must be a RealChainStep; any other chain makes this cast throw
        // ClassCastException.
        return chain.proceed(((RealChainStep) chain).request);
    }
}
