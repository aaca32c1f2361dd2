package com.dianping.nvnetwork;

import rx.Observable;

/**
 * The chain an RxInterceptor is given (RealChainStep): proceed hands the request on to the rest of
 * the chain.
 */
public interface InterceptorChain {
    Observable proceed(Request request);
}
