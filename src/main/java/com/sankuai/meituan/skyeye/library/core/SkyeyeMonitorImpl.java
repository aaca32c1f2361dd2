/*
 * Builds ReportTasks for monitoring events, taking the page label from the "belong" entry of
 * businessInfo. When that entry is missing or empty, the label falls back to "NONE". The static
 * init method lazily creates the shared ServiceFactory instance using double-checked locking.
 */
package com.sankuai.meituan.skyeye.library.core;

import android.text.TextUtils;

import com.meituan.passport.unlock.UnlockManager;

import java.util.Map;

public final class SkyeyeMonitorImpl implements ISkyeyeMonitor {
    public final UnlockManager lruCache;

    public SkyeyeMonitorImpl() {
        this.lruCache = new UnlockManager(10);
    }

    public static void init() {
        // The second null check inside the lock stops two threads that both saw null from each
        // creating an instance.
        if (ServiceFactory.instance == null) {
            synchronized (ServiceFactory.class) {
                if (ServiceFactory.instance == null) {
                    ServiceFactory.instance = new ServiceFactory();
                }
            }
        }
    }

    public final ReportTask buildReportTask(String eventType, String reportType, Map businessInfo, String source, boolean localReport) {
        String belongPage = "";
        if (businessInfo != null && businessInfo.size() > 0) {
            try {
                // A non-String "belong" value throws ClassCastException, which is caught, leaving
                // belongPage as "".
                belongPage = (String) businessInfo.get("belong");
                if (TextUtils.equals("biz_passport", "sdk_skyeye")) {
                    businessInfo.remove("belong");
                }
            } catch (Exception e) {
            }
        }

        // A null or empty label, for example when businessInfo is null or has no "belong" key,
        // becomes "NONE".
        if (TextUtils.isEmpty(belongPage)) {
            synchronized (BelongPageProvider.class) {
                belongPage = "NONE";
            }
        }

        return new ReportTask(this, eventType, belongPage, localReport, reportType, businessInfo, source);
    }
}
