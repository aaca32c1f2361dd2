package com.sankuai.meituan.location.collector;

import android.content.Context;

import com.sankuai.meituan.location.collector.utils.ContextHolder;

/**
 * Entry of the Wi-Fi, cell and GPS collector.
 */
public final class LocationCollector {
    private LocationCollector() {
    }

    /** The context the collector works in: the one the app's start-up shares. */
    public static Context getMyContext() {
        return ContextHolder.context;
    }
}
