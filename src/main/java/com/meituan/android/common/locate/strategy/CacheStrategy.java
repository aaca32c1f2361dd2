package com.meituan.android.common.locate.strategy;

import android.content.Context;

/**
 * The location-cache strategy, one per process (GearsLocatorTask creates it on the first cache
 * hit); it reads its switches from ReporterConfig with its context.
 */
public final class CacheStrategy {
    /**
     * Volatile so an instance set on one thread is seen by others.
     */
    public static volatile CacheStrategy instance;

    public Context context;
}
