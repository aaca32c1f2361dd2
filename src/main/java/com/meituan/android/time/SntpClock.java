package com.meituan.android.time;

/**
 * The network-corrected clock; until a correction is known it reads the device clock.
 */
public final class SntpClock {

    /** Network time less device time, in ms. */
    public static volatile long offset;

    private SntpClock() {
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis() + offset;
    }
}
