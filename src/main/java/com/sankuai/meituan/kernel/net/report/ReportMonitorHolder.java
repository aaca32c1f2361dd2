/*
 * Creates one shared ReportMonitor when monitor is first accessed, using the application and the
 * type that the network config holds at that moment.
 */
package com.sankuai.meituan.kernel.net.report;

import com.meituan.android.common.kitefly.KiteflyUtils;

/**
 * Singleton holder of {@link ReportMonitor}.
 */
public abstract class ReportMonitorHolder {
    public static final ReportMonitor monitor;

    static {
        final int appType = KiteflyUtils.getNetConfig().getType();
        monitor = new ReportMonitor(KiteflyUtils.application, appType);
    }
}
