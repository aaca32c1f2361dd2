package com.sankuai.meituan.location.collector.utils;

/**
 * Names the collector's broadcast receiver work in its log lines (registering and unregistering
 * the reporter receiver).
 */
public final class BroadcastUtils {
    /**
     * The class is never instantiated; it holds no state or methods.
     */
    private BroadcastUtils() {
    }
}
