/*
 * A traffic-stats variant whose processStats ignores every snapshot, so nothing is recorded
 * through it.
 */
package com.meituan.metrics.traffic;

import com.meituan.metrics.util.TrafficSnapshot;

public final class EmptyTrafficStats extends TrafficStatsBase {

    @Override
    public final void processStats(TrafficSnapshot stats, Boolean eventAtTimestamp) {
        //空实现
    }

    public EmptyTrafficStats(final int type) {
        super(type);
    }
}
