package com.meituan.android.common.metricx.utils;

/**
 * The monitoring SDKs' named loggers, one a concern, each printing under its own tag once its
 * priority is set to Log.VERBOSE.
 */
public final class MetricxLogs {

    /** Prints the samplers' running values when set. */
    public static volatile boolean debugEnabled;

    private static final TaggedLogger LOGGER = new TaggedLogger("Metricx");
    private static final TaggedLogger COMMON = new TaggedLogger("Metricx.common");
    private static final TaggedLogger ERROR = new TaggedLogger("Metricx.error");
    private static final TaggedLogger PERF = new TaggedLogger("Metricx.perf");
    private static final TaggedLogger TRACE = new TaggedLogger("Metricx.trace");
    private static final TaggedLogger REPORT = new TaggedLogger("Metricx.report");
    private static final TaggedLogger TRAFFIC = new TaggedLogger("Metricx.traffic");
    private static final TaggedLogger DEBUG = new TaggedLogger("Metricx.debug");

    private MetricxLogs() {
    }

    /**
     * getInstance, getLogger and logger return the same object; setting one's priority sets all
     * three.
     */
    public static TaggedLogger getInstance() {
        return LOGGER;
    }

    public static TaggedLogger getLogger() {
        return LOGGER;
    }

    public static TaggedLogger getDebugLogger() {
        return DEBUG;
    }

    public static TaggedLogger logger() {
        return LOGGER;
    }

    public static MetricxLogger metricsLogger() {
        return MetricxLogger.getInstance();
    }

    public static TaggedLogger common() {
        return COMMON;
    }

    /**
     * errorLogger and getErrorLogger return the same object, as do traffic and trafficLogger.
     */
    public static TaggedLogger errorLogger() {
        return ERROR;
    }

    public static TaggedLogger getErrorLogger() {
        return ERROR;
    }

    public static TaggedLogger getPerfLogger() {
        return PERF;
    }

    public static TaggedLogger getTraceLogger() {
        return TRACE;
    }

    public static TaggedLogger report() {
        return REPORT;
    }

    public static TaggedLogger traffic() {
        return TRAFFIC;
    }

    public static TaggedLogger trafficLogger() {
        return TRAFFIC;
    }

    /** A fresh builder for the kernel's okhttp clients, with the client's default settings. */
    public static meituan.okhttp3.OkHttpClient.Builder newBuilder() {
        // Each call gives a new builder, so settings one caller adds never reach another's client.
        return new meituan.okhttp3.OkHttpClient.Builder();
    }

    /**
     * A metric batch as text: the device fields on the first line, then one line a metric, the
     * fields of a line separated by tabs.
     */
    public static String buildReportData(java.util.List<?> deviceInfo, java.util.List<?> metrics) {
        StringBuilder data = new StringBuilder();
        for (int i = 0; i < deviceInfo.size(); i++) {
            // A tab goes before every field but the first: ["a", "b"] gives "a\tb".
            data.append(i == 0 ? "" : "\t").append(deviceInfo.get(i));
        }
        for (Object metric : metrics) {
            // A newline goes before each metric, so the text has no trailing newline; with no
            // device fields it starts with one.
            data.append('\n').append(metric);
        }
        return data.toString();
    }
}
