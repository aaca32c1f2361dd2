/*
 * Holds one computed result: the tunnel type, the rxRateWindow average as rate, the rateWindow
 * average as throughput, the timeWindow average as latency, and a mode value.
 */
package com.dianping.nvnetwork.shark.monitor;

public final class SampleStats {
    public int type;
    public double rate;
    public double throughput;
    public double latency;
    public int mode;

    public SampleStats(final int mode) {
        this.mode = mode;
    }

}
