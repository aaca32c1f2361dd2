package com.meituan.miscmonitor;

import com.dianping.networklog.LoganUtils;
import com.meituan.android.common.metricx.helpers.AppContextHolder;

/**
 * The app facts the monitors tag their reports with.
 */
public final class AppInfo {
    private AppInfo() {
    }

    /** The app's version name, or "" before start-up has set the context. */
    public static String getAppVersion() {
        // Checked first, so a call before start-up gives "" without passing a null context.
        return AppContextHolder.INSTANCE.context == null ? "" : LoganUtils.getAppVersion(AppContextHolder.INSTANCE.context);
    }
}
