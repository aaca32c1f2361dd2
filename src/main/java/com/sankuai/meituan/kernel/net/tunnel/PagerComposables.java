package com.sankuai.meituan.kernel.net.tunnel;

import com.dianping.nvnetwork.NVGlobal;
import com.meituan.metrics.TraceRecord;
import com.meituan.miscmonitor.PatronsHolder;

/**
 * The kernel's tunnel state: the tunnel type requests currently go over, and the holder that the
 * HttpDNS set-up installs.
 */
public final class PagerComposables {
    public static volatile PatronsHolder holder;

    private PagerComposables() {
    }

    /** The tunnel type in use now: the network stack's tunnel status. */
    public static int currentTunnelType() {
        return NVGlobal.tunnelStatus();
    }

    /** Logs a traced step of a request, as the network kernel's log does. */
    public static void record(TraceRecord record) {
        NetLogger.log(record);
    }
}
