package com.sankuai.meituan.location.collector;

import android.content.Context;

import com.sankuai.meituan.location.collector.utils.ContextHolder;

/**
 * Entry of the Wi-Fi, cell and GPS collector.
 */
public final class LocationCollector {
    private LocationCollector() {
    }

    /** Stops the collector the location reporter runs. */
    public static void stopCollector() {
        com.meituan.android.common.locate.reporter.ChannelUsage reporter =
                com.meituan.android.common.locate.reporter.ChannelUsage.getInstance(getMyContext());
        if (reporter != null) {
            reporter.collector.stop();
        }
    }

    /** The context the collector works in: the one the app's start-up shares. */
    public static Context getMyContext() {
        return ContextHolder.context;
    }
}
