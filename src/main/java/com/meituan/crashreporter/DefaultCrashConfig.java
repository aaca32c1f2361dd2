package com.meituan.crashreporter;

import com.meituan.android.common.metricx.MetricxSettings;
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
        return json -> MetricxSettings.postJson("/crash", json) != null;
    }
}
