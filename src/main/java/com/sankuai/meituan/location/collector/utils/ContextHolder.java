package com.sankuai.meituan.location.collector.utils;

import android.content.Context;

/**
 * The application context the collector and the SDKs around it share; the app's start-up sets it.
 */
public final class ContextHolder {
    /**
     * Volatile so that a context set on one thread is seen by readers on other threads.
     */
    public static volatile Context context;

    private ContextHolder() {
    }
}
