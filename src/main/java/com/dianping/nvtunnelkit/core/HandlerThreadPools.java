/*
 * Process-wide registry of WorkThreadPool instances keyed by name and shared by every caller.
 */
package com.dianping.nvtunnelkit.core;

import java.util.HashMap;

public abstract class HandlerThreadPools {

    public static final HashMap<String, WorkThreadPool> pools = new HashMap<>();

    /**
     * 创建线程池
     */
    public static synchronized void createPool(boolean singleThread, String singleKey, int maxCount) {

        if (singleKey == null) {
            throw new IllegalArgumentException("HandlerThreadPool key can not be null.");
        }

        // Only the first call for a key creates the pool; createPool(false, "a", 4) followed by
        // createPool(true, "a", 1) keeps the first pool and ignores the second call's arguments.
        if (!pools.containsKey(singleKey)) {
            pools.put(singleKey, new WorkThreadPool(maxCount, singleThread));
        }
    }

}
