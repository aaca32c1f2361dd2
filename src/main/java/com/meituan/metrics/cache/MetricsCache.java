package com.meituan.metrics.cache;

import com.meituan.android.cipstorage.CIPStorageCenter;

/**
 * The metrics reports kept on the device; the storage is given at start-up and read once on the
 * metrics thread.
 */
public final class MetricsCache {

    private static volatile MetricsCache instance;

    /** The storage channel the cached reports are kept in. */
    public volatile CIPStorageCenter storage;
    public volatile boolean loaded;

    /**
     * Double-checked on a volatile field: one shared cache, with the lock taken only while it is
     * still null.
     */
    public static MetricsCache getInstance() {
        if (instance == null) {
            synchronized (MetricsCache.class) {
                if (instance == null) {
                    instance = new MetricsCache();
                }
            }
        }
        return instance;
    }
}
