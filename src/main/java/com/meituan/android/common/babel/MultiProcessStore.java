/*
 * Holds one shared MultiProcessCache, built at class load with a ConcurrentHashMap as its map.
 */
package com.meituan.android.common.babel;

import com.android.meituan.multiprocess.MultiProcessCache;

import java.util.concurrent.ConcurrentHashMap;

public abstract class MultiProcessStore {
    public static final MultiProcessCache store;

    static {
        MultiProcessCache cache = new MultiProcessCache();
        cache.map = new ConcurrentHashMap<>();
        store = cache;
    }

}
