/*
 * Cache callback that only keeps the DefaultMApiService passed to its constructor and declares no
 * methods itself.
 */
package com.dianping.dataservice.mapi.impl;

import com.dianping.dataservice.cache.CacheCallback;

public final class MApiCacheCallback implements CacheCallback {

  public final DefaultMApiService service;

  public MApiCacheCallback(DefaultMApiService service) {
    this.service = service;
  }
}
