/*
 * Base RxInterceptor whose intercept reads the request from the chain and hands it to the
 * service's transferRequest, then throws IllegalStateException whatever that returns.
 */
package com.dianping.dataservice.mapi.impl;

import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.RxInterceptor;
import com.dianping.nvnetwork.InterceptorChain;
import com.dianping.nvnetwork.RealChainStep;

import java.util.HashMap;

import rx.Observable;

public abstract class MApiInterceptor implements RxInterceptor {

  @Override
  public final Observable intercept(InterceptorChain chain) {
    Request request = ((RealChainStep) chain).request;

    // Requires this object to be an MApiServiceInterceptor and the chain to be a RealChainStep,
    // otherwise a cast throws ClassCastException.
    if (((MApiServiceInterceptor) this).service.transferRequest(request).headers() == null) {
      new HashMap<>(8);
    }
    throw new IllegalStateException(
        "must config MApiServiceProvider by MApiServiceConfig.config()");
  }
}
