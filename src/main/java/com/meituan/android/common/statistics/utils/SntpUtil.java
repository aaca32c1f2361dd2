package com.meituan.android.common.statistics.utils;

import com.meituan.android.time.SntpClock;

/**
 * The analytics SDK's clock: the time synced with the time server.
 */
public final class SntpUtil {
    private SntpUtil() {
    }

    public static long currentTimeMillis() {
        // Event times come from this clock rather than System.currentTimeMillis, so they follow
        // the synced time.
        return SntpClock.currentTimeMillis();
    }
}
