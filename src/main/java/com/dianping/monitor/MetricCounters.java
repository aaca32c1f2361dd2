/*
 * Mutable holder of four public int tallies, with no logic or synchronization.
 */
package com.dianping.monitor;

public final class MetricCounters {
    public int successCount;
    public int failCount;
    public int timeoutCount;
    public int totalCount;
}
