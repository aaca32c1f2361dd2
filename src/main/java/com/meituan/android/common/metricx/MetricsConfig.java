package com.meituan.android.common.metricx;

import android.content.Context;

import com.meituan.metrics.MetricsContextHolder;

/**
 * What the monitoring SDKs report about the app by default; defaults is the one the SDKs share.
 */
public class MetricsConfig {

    public static final MetricsConfig defaults = new MetricsConfig();

    /** The app's version name, or "" before the SDK has a context or when it can't be read. */
    public String getVersion() {
        Context context = MetricsContextHolder.getInstance().context;
        // The holder has no context before the SDK gets one; callers then get "" rather than an
        // exception.
        if (context == null) {
            return "";
        }
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName is null when the manifest sets none; that also gives "".
            return versionName == null ? "" : versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
