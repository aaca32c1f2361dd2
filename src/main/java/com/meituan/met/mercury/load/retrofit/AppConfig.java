package com.meituan.met.mercury.load.retrofit;

import android.text.TextUtils;

import com.dianping.nvnetwork.NVGlobal;

/**
 * What the network router records: recordFallback reports, for a monitored path (monitorKey: the
 * path, or "*"), that a request went over plain HTTP and the reason's code (1 to 9).
 */
public final class AppConfig {
    private AppConfig() {
    }

    public static void recordFallback(String reason, String monitorKey) {
        if (!TextUtils.isEmpty(monitorKey)) {
            NVGlobal.monitorService().pv4(0L, "shark_http_fallback", 0, 0, Integer.parseInt(reason), 0, 0, 0, "", monitorKey);
        }
    }
}
