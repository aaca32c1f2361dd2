package com.meituan.crashreporter;

import com.meituan.android.common.metricx.MetricxSettings;
import com.meituan.android.common.metricx.helpers.MetricxConfigs;
import com.meituan.passport.UserCenter;
import com.meituan.snare.SnareConfig;

/**
 * The crash reporter's settings as the app gives them: Java crashes are caught and reported, and
 * reports go to the collector's /crash.
 */
public final class DefaultCrashConfig {

    public final int kind;

    public DefaultCrashConfig(int kind) {
        this.kind = kind;
    }

    public SnareConfig snareConfig() {
        SnareConfig config = new SnareConfig();
        config.enabled = true;
        config.reportEnabled = true;
        return config;
    }

    public CrashReportManager.Reporter reporter() {
        // A report counts as delivered when postJson returns non-null. On null its file stays and
        // is retried next round.
        return json -> MetricxSettings.postJson("/crash", json) != null;
    }

    /** The logged-in passport user's id for the reports, or "" before the SDKs start or when no one is logged in. */
    public String getUserId() {
        android.app.Application app = MetricxConfigs.instance;
        // MetricxConfigs.instance is null until the SDKs start. Then, and when logged out, the id
        // is "" rather than null.
        if (app == null || !UserCenter.getInstance(app).isLogin()) {
            return "";
        }
        return String.valueOf(UserCenter.getInstance(app).getUserId());
    }

    /** The app has no city selection, so reports carry none. */
    public String getCityId() {
        // Null, unlike the "" that getUserId gives for a missing value.
        return null;
    }
}
