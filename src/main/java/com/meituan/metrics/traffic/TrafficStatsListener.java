package com.meituan.metrics.traffic;

import com.meituan.metrics.traffic.trace.TrafficTraceCallback;
import com.meituan.metrics.util.TrafficSnapshot;

/**
 * Callback for aggregate traffic snapshots; addListener puts implementers into
 * TrafficObserverRegistry.statsListeners.
 */
public interface TrafficStatsListener extends TrafficTraceCallback {
    /**
     @param metric 最新的统计数据
     */
    void onMetricsUpdate(TrafficSnapshot metric);
}
