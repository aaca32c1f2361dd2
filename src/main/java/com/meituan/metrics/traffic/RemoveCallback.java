package com.meituan.metrics.traffic;

import android.content.Context;

import com.meituan.android.common.metricx.helpers.BackgroundListener;
import com.meituan.metrics.MetricsContextHolder;
import com.meituan.metrics.util.TrafficSnapshot;
import com.sankuai.meituan.location.collector.utils.TrafficStatsUtils;

/**
 * The main process's system traffic poll: while enabled, each run (every 30 s, and when the app
 * goes to the background) reads the app's traffic as the system counts it and hands the snapshot
 * to every traffic trace.
 */
public final class RemoveCallback implements BackgroundListener {
    public static volatile boolean enabled;

    /** Where the app was started from. */
    public String source;
    public final Runnable runnable = new TrafficTask2(this, 0);
    private TrafficStatsBase stats;

    public static RemoveCallback create() {
        return new RemoveCallback();
    }

    public static void invoke(RemoveCallback owner) {
        // When off, nothing runs, and the stats reader is not even created.
        if (!enabled) {
            return;
        }
        // Created on the first enabled run and reused after that.
        if (owner.stats == null) {
            owner.stats = TrafficStatsUtils.createTrafficStats((Context) MetricsContextHolder.getInstance().context);
        }
        TrafficSnapshot snapshot = new TrafficSnapshot();
        owner.stats.processStats(snapshot, false);
        // Every trace is handed the same snapshot object.
        for (BaseTrafficTrace trace : TrafficTraceMainManager.traces.values()) {
            trace.recordSnapshot(snapshot);
        }
    }

    @Override
    public void onBackground() {
        // Going to the background adds a run on the calling thread, apart from the periodic one.
        invoke(this);
    }
}
