package com.dianping.monitor.impl;

import com.dianping.monitor.MonitorService;
import com.dianping.nvnetwork.NVGlobal;

/**
 * Reports one metric upload request of the monitor itself to the network stack's monitor service:
 * its path, status, sizes and time, with the protocol and any failure as the extra text.
 */
public final class RequestReporter {

    private RequestReporter() {
    }

    public static void report(String command, int code, String protocol, int upBytes, int downBytes, long elapsed,
            Throwable error) {
        MonitorService monitor = NVGlobal.monitorService();
        // With no monitor service, the report is dropped.
        if (monitor == null) {
            return;
        }
        // The extra text is the protocol alone, or the protocol, a space and the error.
        monitor.pv4(0L, command, 0, 3, code, upBytes, downBytes, (int) elapsed, null,
                error == null ? protocol : protocol + " " + error);
    }
}
