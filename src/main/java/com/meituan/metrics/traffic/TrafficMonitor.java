package com.meituan.metrics.traffic;

import android.content.Context;

import com.meituan.metrics.MetricsContextHolder;
import com.sankuai.meituan.location.collector.utils.TrafficStatsUtils;

/**
 * The app's traffic as the system counts it, read on demand (a page's traffic is the growth
 * between two reads); started with the main process's traffic poll.
 */
public final class TrafficMonitor {
    private static volatile TrafficMonitor instance;

    /**
     * This flag is read and written from any thread without a lock; volatile makes each write
     * visible to every reader.
     */
    public static volatile boolean started;

    public final TrafficStatsBase trafficSource;

    private TrafficMonitor(Context context) {
        this.trafficSource = TrafficStatsUtils.createTrafficStats(context);
    }

    /**
     * Double-checked locking: the volatile field makes the built instance visible to other
     * threads. The context MetricsContextHolder holds at the first call is the one the source
     * keeps.
     */
    public static TrafficMonitor getInstance() {
        if (instance == null) {
            synchronized (TrafficMonitor.class) {
                if (instance == null) {
                    instance = new TrafficMonitor((Context) MetricsContextHolder.getInstance().context);
                }
            }
        }
        return instance;
    }
}
