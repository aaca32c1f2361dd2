package com.dianping.monitor.impl;

import com.meituan.android.common.metricx.MetricxSettings;

/**
 * Where the metric monitor sends its batches: the metrics collector's /metric (setting
 * metricx.collector), or "" when no collector is set.
 */
public final class Environment2 {

    private Environment2() {
    }

    public static String getBaseUrl() {
        String collector = MetricxSettings.collectorUrl();
        // The path is added only when a collector is set, so an unset collector never gives a bare
        // "/metric".
        return collector == null ? "" : collector + "/metric";
    }
}
