/*
 * Holds the single process-wide access-ordered cache that DioFile uses to reuse opened archive
 * handles by canonical path.
 */
package com.meituan.dio.easy;

import com.meituan.dio.utils.LruCache2;

public final class CacheHolder {
    public static final CacheHolder INSTANCE;
    public LruCache2 lruCache;

    static {
        CacheHolder holder = new CacheHolder();
        holder.lruCache = new LruCache2();
        INSTANCE = holder;
    }
}
