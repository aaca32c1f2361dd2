package com.meituan.metrics.traffic;

import android.net.TrafficStats;
import android.os.Process;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

/**
 * The app's traffic as the system counts it for its uid, sampled each second by
 * NativeTrafficCollector on executorService (the native socket hooks that would split it by
 * library can't be had): each sample keeps the bytes received and sent since the one before. A
 * device that counts no uid traffic makes the sample fail, which the collector reports.
 */
public final class NativeTrafficTracker {
    public final ScheduledExecutorService executorService;
    public volatile ScheduledFuture<?> future;
    /**
     * -1 means no sample yet. The first sample only sets the totals and gives 0 for both deltas.
     */
    public long totalRxBytes = -1L;
    public long totalTxBytes = -1L;
    public long rxBytes;
    public long txBytes;

    public NativeTrafficTracker(ScheduledExecutorService executorService) {
        this.executorService = executorService;
    }

    public void doCollect() {
        int uid = Process.myUid();
        long rx = TrafficStats.getUidRxBytes(uid);
        long tx = TrafficStats.getUidTxBytes(uid);
        // Thrown before any field changes, so the last totals stay as the base for the next
        // sample.
        if (rx == TrafficStats.UNSUPPORTED || tx == TrafficStats.UNSUPPORTED) {
            throw new IllegalStateException("uid traffic is not counted on this device");
        }
        // Example: total 10000, then 12500, gives rxBytes 2500.
        rxBytes = totalRxBytes < 0 ? 0 : rx - totalRxBytes;
        txBytes = totalTxBytes < 0 ? 0 : tx - totalTxBytes;
        totalRxBytes = rx;
        totalTxBytes = tx;
    }
}
