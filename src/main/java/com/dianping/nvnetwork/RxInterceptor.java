/*
 * Receives the interceptor chain and returns the response as an Observable.
 */
package com.dianping.nvnetwork;

import rx.Observable;

public interface RxInterceptor {
    Observable<Response> intercept(InterceptorChain chain);
}
