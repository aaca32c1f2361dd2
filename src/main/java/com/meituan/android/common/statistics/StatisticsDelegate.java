package com.meituan.android.common.statistics;

/**
 * The analytics SDK's single delegate behind its bridges (web containers, other processes).
 */
public final class StatisticsDelegate {
    private static final StatisticsDelegate INSTANCE = new StatisticsDelegate();

    private com.meituan.android.common.statistics.channel.ChannelManager channelManager;

    private StatisticsDelegate() {
    }

    public static StatisticsDelegate getInstance() {
        return INSTANCE;
    }

    /** The channels' shared environment, made once analytics has been set up; null before. */
    public synchronized com.meituan.android.common.statistics.channel.ChannelManager getChannelManager() {
        if (channelManager == null && Statistics.getContext() != null) {
            channelManager = new com.meituan.android.common.statistics.channel.ChannelManager(Statistics.getContext());
        }
        return channelManager;
    }

    /** The channel events go to when the caller names none. */
    public String getDefaultChannelName() {
        return Statistics.DEFAULT_CHANNEL;
    }
}
