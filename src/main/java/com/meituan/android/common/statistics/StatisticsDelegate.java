package com.meituan.android.common.statistics;

/**
 * The analytics SDK's single delegate behind its bridges (web containers, other processes).
 */
public final class StatisticsDelegate {
    private static final StatisticsDelegate INSTANCE = new StatisticsDelegate();

    private StatisticsDelegate() {
    }

    public static StatisticsDelegate getInstance() {
        return INSTANCE;
    }

    /** The channel events go to when the caller names none. */
    public String getDefaultChannelName() {
        return Statistics.DEFAULT_CHANNEL;
    }
}
