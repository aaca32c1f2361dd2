/*
 * Process-wide registry that sorts traffic callbacks by interface into copy-on-write lists, which
 * TrafficInterceptedManager iterates when it dispatches. Each iteration runs over a snapshot of
 * the list, so adding or removing a callback during dispatch does not affect a loop already in
 * progress.
 */
package com.meituan.metrics.traffic;

import com.meituan.metrics.traffic.trace.TrafficTraceCallback;
import com.meituan.metrics.traffic.trace.bg.BgTrafficTrace;

import java.util.concurrent.CopyOnWriteArrayList;

public final class TrafficObserverRegistry {

    public static final TrafficObserverRegistry instance = new TrafficObserverRegistry();

    public final CopyOnWriteArrayList pendingListeners = new CopyOnWriteArrayList<>();

    public final CopyOnWriteArrayList observers = new CopyOnWriteArrayList<>();

    public final CopyOnWriteArrayList<BaseTrafficTrace> trafficListeners = new CopyOnWriteArrayList<>();
    // 大盘统计回调
    public final CopyOnWriteArrayList<TrafficStatsListener> statsListeners = new CopyOnWriteArrayList<>();
    // 后台流量统计
    public final CopyOnWriteArrayList<BgTrafficTrace> bgListeners = new CopyOnWriteArrayList<>();

    public TrafficObserverRegistry() {
        new CopyOnWriteArrayList<>();
        new CopyOnWriteArrayList<>();
    }

    /**
     * A callback that implements several interfaces goes into every matching list; nothing removes
     * duplicates, so adding the same callback twice makes it fire twice.
     */
    public final void addListener(TrafficTraceCallback tc) {
        if (tc instanceof BaseTrafficTrace) {
            trafficListeners.add((BaseTrafficTrace) tc);
        }
        if (tc instanceof TrafficStatsListener) {
            statsListeners.add((TrafficStatsListener) tc);
        }
        if (tc instanceof BgTrafficTrace) {
            bgListeners.add((BgTrafficTrace) tc);
        }
    }

    /**
     * Removes one occurrence from each list that matches the callback's interfaces; a callback
     * that was never added leaves the lists unchanged.
     */
    public final void removeListener(TrafficTraceCallback tc) {
        if (tc instanceof BaseTrafficTrace) {
            trafficListeners.remove(tc);
        }
        if (tc instanceof TrafficStatsListener) {
            statsListeners.remove(tc);
        }
        if (tc instanceof BgTrafficTrace) {
            bgListeners.remove(tc);
        }
    }
}
