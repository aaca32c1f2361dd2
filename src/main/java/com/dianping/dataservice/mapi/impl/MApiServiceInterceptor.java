/*
 * Concrete MApiInterceptor holding the DefaultMApiService that the base intercept casts to and
 * calls; the HttpConfig argument is not kept.
 */
package com.dianping.dataservice.mapi.impl;

import android.os.Handler;
import android.os.Looper;

import com.dianping.dataservice.http.HttpConfig;

/**
 * @see MApiInterceptor
 */
public final class MApiServiceInterceptor extends MApiInterceptor {

  public final DefaultMApiService service;

  public MApiServiceInterceptor(DefaultMApiService service, HttpConfig config) {
    this.service = service;
    new Handler(Looper.getMainLooper());
  }
}
