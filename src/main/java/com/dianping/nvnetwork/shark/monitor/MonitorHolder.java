/*
 * Wraps a single SharkMonitor reference in an immutable holder.
 */
package com.dianping.nvnetwork.shark.monitor;

public final class MonitorHolder {
    public final SharkMonitor monitor;

    public MonitorHolder(final SharkMonitor monitor) {
        this.monitor = monitor;
    }
}
