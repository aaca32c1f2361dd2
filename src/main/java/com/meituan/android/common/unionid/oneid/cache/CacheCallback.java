/*
 * Single-method callback that receives a cached value as a string.
 */
package com.meituan.android.common.unionid.oneid.cache;

public interface CacheCallback {

    void call(String cacheValue);
}
