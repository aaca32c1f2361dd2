package com.meituan.android.common.metricx.utils;

/**
 * The monitoring SDKs' named loggers, one a concern, each printing under its own tag.
 */
public final class MetricxLogs {

    private static final MetricxLogger METRICS = new MetricxLogger("Metrics");
    private static final MetricxLogger COMMON = new MetricxLogger("Metricx.common");
    private static final MetricxLogger ERROR = new MetricxLogger("Metricx.error");
    private static final MetricxLogger PERF = new MetricxLogger("Metricx.perf");
    private static final MetricxLogger TRACE = new MetricxLogger("Metricx.trace");
    private static final MetricxLogger REPORT = new MetricxLogger("Metricx.report");
    private static final MetricxLogger TRAFFIC = new MetricxLogger("Metricx.traffic");

    private MetricxLogs() {
    }

    public static MetricxLogger getInstance() {
        return MetricxLogger.getInstance();
    }

    public static MetricxLogger getLogger() {
        return MetricxLogger.getInstance();
    }

    public static MetricxLogger logger() {
        return MetricxLogger.getInstance();
    }

    public static MetricxLogger metricsLogger() {
        return METRICS;
    }

    public static MetricxLogger common() {
        return COMMON;
    }

    public static MetricxLogger errorLogger() {
        return ERROR;
    }

    public static MetricxLogger getErrorLogger() {
        return ERROR;
    }

    public static MetricxLogger getPerfLogger() {
        return PERF;
    }

    public static MetricxLogger getTraceLogger() {
        return TRACE;
    }

    public static MetricxLogger report() {
        return REPORT;
    }

    public static MetricxLogger traffic() {
        return TRAFFIC;
    }

    public static MetricxLogger trafficLogger() {
        return TRAFFIC;
    }
}
