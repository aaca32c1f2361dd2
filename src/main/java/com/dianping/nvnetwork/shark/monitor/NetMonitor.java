/*
 * Keeps three sample windows for one process-wide monitor and turns them into a network quality
 * level. LatencySampleTask feeds timeWindow and rxRateWindow, and TrafficSampleTask feeds
 * rateWindow; each feed bumps a pending counter and then calls report(). report() decides whether
 * enough has changed, averages each window for the current tunnel type, and caches the result per
 * tunnel type. It then picks a level with computeLevel and passes both the level and the stats to
 * listener, which must be set before the first report that passes the gate.
 */
package com.dianping.nvnetwork.shark.monitor;

import android.text.TextUtils;
import android.util.SparseArray;

import com.dianping.nvnetwork.NvConfig;
import com.dianping.nvnetwork.shark.SharkUtils;
import com.dianping.nvtunnelkit.utils.NetworkUtils;
import com.meituan.android.httpdns.TypedHolder;
import com.sankuai.meituan.common.net.NetHelper;
import com.sankuai.meituan.kernel.net.tunnel.PagerComposables;

import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.O;

public final class NetMonitor {
    public static NetMonitor instance;
    public final TypedHolder rxRateWindow = new TypedHolder(7);
    public final TypedHolder timeWindow = new TypedHolder(7);
    public final TypedHolder rateWindow;

    public final NetHelper statsHolder;
    /**
     * Holds the time of the last processed report, compared against O.N() readings in report().
     */
    public long lastReportTime;
    public long lastSampleTime;
    /**
     * The three pending counters count samples added since the last processed report, one per
     * window; report() sums them and resets all three to 0.
     */
    public int pendingLatencySamples;
    public int pendingTrafficSamples;
    public int pendingRateSamples;
    /**
     * Holds the last level computed: 1 when offline, otherwise 2 to 5 from computeLevel.
     */
    public int level;
    public SampleStats lastStats;
    public SharkMonitor listener;

    public NetMonitor() {
        this.rateWindow = new TypedHolder(7);
        final NetHelper helper = new NetHelper();
        // Maps a tunnel type to the last SampleStats computed for it, used as a latency fallback.
        helper.delegate = new SparseArray<>(8);
        this.statsHolder = helper;
        this.lastStats = new SampleStats(2);
    }

    public static NetMonitor getInstance() {
        if (instance == null) {
            synchronized (NetMonitor.class) {
                if (instance == null) {
                    instance = new NetMonitor();
                }
            }
        }
        return instance;
    }

    /**
     * Maps latency to a level: under 5 gives 5, under the lower threshold gives 3, under the upper
     * threshold gives 4, and anything else gives 2. With config "400|180" and latency 250, 250 is
     * not under 180 but is under 400, so the result is 4.
     */
    public static int computeLevel(final SampleStats stats) {
        if (stats.latency < 5.0) {
            return 5;
        }
        // "NetMonitor.ThresholdTime" holds two thresholds separated by '|'
        int lowerThreshold;
        // The lower threshold comes from the second part. A missing key, fewer than two parts, an
        // empty second part or a parse failure all fall back to 180.
        final String lowerConfig = MonitorConfig.getInstance().config.optString("NetMonitor.ThresholdTime", null);
        if (lowerConfig != null) {
            final String[] parts = lowerConfig.split("\\|");
            if (parts.length >= 2 && !TextUtils.isEmpty(parts[1])) {
                try {
                    lowerThreshold = Integer.parseInt(parts[1]);
                } catch (Exception e) {
                    lowerThreshold = 180;
                }
            } else {
                lowerThreshold = 180;
            }
        } else {
            lowerThreshold = 180;
        }
        if (stats.latency < lowerThreshold) {
            return 3;
        }
        int upperThreshold;
        // The upper threshold is parsed from the first part, but only when a non-empty second part
        // also exists; otherwise it defaults to 400.
        final String upperConfig = MonitorConfig.getInstance().config.optString("NetMonitor.ThresholdTime", null);
        if (upperConfig != null) {
            final String[] parts = upperConfig.split("\\|");
            if (parts.length >= 2 && !TextUtils.isEmpty(parts[1])) {
                try {
                    upperThreshold = Integer.parseInt(parts[0]);
                } catch (Exception e) {
                    upperThreshold = 400;
                }
            } else {
                upperThreshold = 400;
            }
        } else {
            upperThreshold = 400;
        }
        if (stats.latency < upperThreshold) {
            return 4;
        }
        return 2;
    }

    public final void report() {
        final int count = this.pendingLatencySamples + this.pendingTrafficSamples + this.pendingRateSamples;
        // reading these makes sure both classes are initialized
        final int sharkState = SharkUtils.defaultCode;
        final int nvState = NvConfig.state;
        final long currentTime = O.N();
        final long intervalSinceLastReport = currentTime - this.lastReportTime;
        final long intervalSinceLastSample = this.lastSampleTime - this.lastReportTime;
        final int totalSamples = this.rxRateWindow.count + this.timeWindow.count + this.rateWindow.count;
        // Processing happens when more than 10000 has passed since the last report, when
        // lastSampleTime is after lastReportTime, when more than 32 samples are pending, or when
        // the pending count exceeds half the total window counts. For example, with window counts
        // summing to 20, 11 pending samples pass because 11 > 10.
        final boolean shouldProcess = intervalSinceLastReport > 10000L || intervalSinceLastSample > 0L || count > 32
                || count > totalSamples >> 1;
        if (!shouldProcess) {
            return;
        }
        final long now = O.N();
        final SampleStats newStats = new SampleStats(2);
        if (NetworkUtils.isNetworkConnected()) {
            final int tunnelType = PagerComposables.currentTunnelType();
            newStats.type = tunnelType;
            newStats.latency = this.timeWindow.weightedAverage(tunnelType, now);
            // A non-positive average falls back to the cached latency for this tunnel type, or to
            // 0.0 if nothing is cached.
            if (newStats.latency <= 0.0) {
                final SampleStats previousStats = (SampleStats) ((SparseArray) this.statsHolder.delegate).get(tunnelType);
                newStats.latency = (previousStats != null ? previousStats.latency : 0.0);
            }
            newStats.rate = this.rxRateWindow.weightedAverage(tunnelType, now);
            newStats.throughput = this.rateWindow.weightedAverage(tunnelType, now);
            ((SparseArray) this.statsHolder.delegate).put(newStats.type, newStats);
            this.level = NetMonitor.computeLevel(newStats);
        } else {
            // Offline reports use level 1 and a SampleStats left at type 0 with zero values, and
            // that object still replaces lastStats.
            this.level = 1;
        }
        this.lastStats = newStats;
        this.listener.notifyLevel(this.level, newStats);
        // lastReportTime takes now, the second O.N() read, not the currentTime value used by the
        // gate.
        this.lastReportTime = now;
        this.pendingTrafficSamples = 0;
        this.pendingLatencySamples = 0;
        this.pendingRateSamples = 0;
    }

}
