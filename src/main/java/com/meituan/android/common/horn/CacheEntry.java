package com.meituan.android.common.horn;

/**
 * How often a config type is fetched again, in minutes; -1 never polls.
 */
public final class CacheEntry {
    /**
     * Polls every minute unless set otherwise.
     */
    public int interval = 1;
}
