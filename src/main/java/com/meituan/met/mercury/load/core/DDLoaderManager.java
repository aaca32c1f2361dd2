package com.meituan.met.mercury.load.core;

import java.util.concurrent.ConcurrentHashMap;

/** The resource loaders, one a business. */
public final class DDLoaderManager {
    private static final ConcurrentHashMap<String, DDLoader> loaders = new ConcurrentHashMap<>();

    private DDLoaderManager() {
    }

    /** The loader of [business], made on first use. */
    public static DDLoader getLoader2(String business) {
        // Atomic, so concurrent first calls share one loader. A null business throws
        // NullPointerException.
        return loaders.computeIfAbsent(business, DDLoader::new);
    }
}
