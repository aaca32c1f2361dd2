package com.meituan.privacy;

import com.dianping.monitor.MonitorService;
import com.dianping.nvnetwork.NVGlobal;
import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;

/**
 * The app version the skyeye config is read for; set once, empty when it is not known. The same
 * name reports a failover call whose shark (tunnel) answer failed: reportSharkError.
 */
public final class AppUiUtils {
    public static volatile String appVersion;

    private AppUiUtils() {
    }

    /**
     * When the latest tunnel answer failed, reports its code under the request's command, with the
     * code the call finally delivered; nothing is reported for a tunnel answer that succeeded.
     */
    public static void reportSharkError(Request request, Response latest, Response delivered) {
        MonitorService monitor = NVGlobal.monitorService();
        if (request == null || latest == null || latest.isSuccess() || monitor == null) {
            return;
        }
        String finalCode = delivered == null ? "none" : String.valueOf(delivered.statusCode());
        monitor.pv4(0, "shark_error", 0, 2, latest.statusCode(), 0, 0, 0, "",
                monitor.getCommand(request.url()) + " final:" + finalCode);
    }
}
