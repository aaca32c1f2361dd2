package com.dianping.nvtunnelkit.ext;

import com.dianping.monitor.MonitorService;
import com.dianping.nvnetwork.NVGlobal;

/**
 * The monitor the tunnel kit reports its compression and tunnel events to: the network stack's
 * monitor service as it is when the kit first reports.
 */
public final class MonitorHolder {
    /**
     * Read when the class first loads. Volatile, so a later swap is seen by every thread.
     */
    public static volatile MonitorService monitor = NVGlobal.monitorService();

    private MonitorHolder() {
    }
}
