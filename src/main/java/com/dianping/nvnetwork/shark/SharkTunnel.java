package com.dianping.nvnetwork.shark;

import com.dianping.nvnetwork.shark.monitor.SharkMonitor;

/**
 * A shark tunnel as its request timing sees it: the monitor its latency and traffic samples go
 * to.
 */
public final class SharkTunnel {
    public final SharkMonitor monitor;

    public SharkTunnel(SharkMonitor monitor) {
        this.monitor = monitor;
    }
}
