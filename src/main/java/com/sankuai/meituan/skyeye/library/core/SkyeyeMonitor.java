package com.sankuai.meituan.skyeye.library.core;

import com.sankuai.android.jarvis.Jarvis;

import java.util.Map;

/**
 * The skyeye monitor's entry for a business's events: sendSuccess reports that an event (such as
 * "refresh_token") went well, as its report type, with its business details, through the one
 * monitor of the process, off the caller's thread.
 */
public final class SkyeyeMonitor {
    public static volatile SkyeyeMonitorImpl monitor;

    private SkyeyeMonitor() {
    }

    public static void sendSuccess(String eventType, String reportType, Map businessInfo) {
        if (monitor == null) {
            synchronized (SkyeyeMonitor.class) {
                // Checked again under the lock so only one monitor is made; init runs before it is
                // published.
                if (monitor == null) {
                    SkyeyeMonitorImpl.init();
                    monitor = new SkyeyeMonitorImpl();
                }
            }
        }
        // A new thread per event, so the caller never waits on the report.
        Jarvis.newThread("skyeye-report", monitor.buildReportTask(eventType, reportType, businessInfo, null, false)).start();
    }
}
