package com.meituan.metrics.traffic;

import com.meituan.metrics.traffic.trace.TrafficTraceCallback;
import com.meituan.metrics.util.TrafficSnapshot;
import com.meituan.passport.recommend.EventStreamEncoder;

/**
 * A named traffic trace: it is told of each intercepted request and of system traffic snapshots
 * while enabled, keeps its counts in storage per day, and gives them up for the daily report under
 * its name.
 */
public abstract class BaseTrafficTrace implements TrafficTraceCallback {
    public final String name;
    /**
     * Volatile, so the intercept and snapshot threads see a change made by setEnabled.
     */
    public volatile boolean enabled;

    public BaseTrafficTrace(String name) {
        this.name = name;
    }

    public abstract void setEnabled(boolean enabled);

    /**
     * The hooks do nothing by default; a trace overrides only what it tracks.
     */
    public void onTrafficIntercepted(TrafficRecord record, int appState) {
    }

    public void recordSnapshot(TrafficSnapshot snapshot) {
    }

    public void loadState() {
    }

    public void saveToStorage() {
    }

    /** What the trace holds for the given day, as the report carries it. */
    public abstract Object fetchForReport(String date, EventStreamEncoder encoder);

    /**
     * Clears only the given day's counts, by the same date key as fetchForReport.
     */
    public abstract void clearStorage(String date);
}
