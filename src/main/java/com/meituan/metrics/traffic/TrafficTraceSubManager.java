/*
 * Holds the trace state of a child process: its own traces map and flags, plus a task that saves
 * the traces only when hasChanged is set and then clears the flag. onBackground saves the map
 * every time, without checking that flag.
 */
package com.meituan.metrics.traffic;

import java.util.concurrent.ConcurrentHashMap;

import com.meituan.android.common.metricx.helpers.BackgroundListener;
import com.sankuai.meituan.serviceloader.TraceStateStore;

/**
 * 子进程流量trace管理
 */
public final class TrafficTraceSubManager implements BackgroundListener {

    public static volatile boolean enabled = false;

    public static final TrafficTraceSubManager INSTANCE = new TrafficTraceSubManager();

    /**
     * Saves only when hasChanged is set and clears it afterwards, so unchanged traces aren't
     * written again.
     */
    public final Runnable backgroundTask = () -> {
        if (this.hasChanged) {
            TraceStateStore.saveTraces(traces);
            hasChanged = false;
        }
    };
    /*是否有改变*/
    public boolean hasChanged;
    /** Whether this process collects traces (the main process has started collecting today). */
    public volatile boolean collecting;
    /** The recurring trace pipeline task of this process. */
    public final Runnable task = new TrafficTask(this, 2);
    /**
     * key:traceName
     * value:trace
     */
    public static final ConcurrentHashMap<String, BaseTrafficTrace> traces = new ConcurrentHashMap<>();

    @Override
    public final void onBackground() {

        if (!enabled) {
            return;
        }

        // Unlike backgroundTask, this saves without checking hasChanged.
        TrafficRecordManager.scheduler.execute("triggerSaveTraceOnSubWhenBackground",
                () -> TraceStateStore.saveTraces(traces));
    }
}
