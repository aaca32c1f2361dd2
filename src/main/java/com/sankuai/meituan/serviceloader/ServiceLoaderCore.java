package com.sankuai.meituan.serviceloader;

import android.content.Context;

import androidx.media3.exoplayer.analytics.e;

/**
 * The service loader's process-wide start state: the application context and the callback it was
 * started with; initialize marks it started once.
 */
public final class ServiceLoaderCore {
    public static volatile Context appContext;
    public static volatile e callback;
    /**
     * Volatile so that other threads see the flag once it is set.
     */
    public static volatile boolean initialized;

    private ServiceLoaderCore() {
    }

    /**
     * Only sets the flag; a second call leaves it true.
     */
    public static synchronized void initialize() {
        initialized = true;
    }
}
