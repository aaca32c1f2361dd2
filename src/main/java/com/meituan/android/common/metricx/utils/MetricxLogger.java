package com.meituan.android.common.metricx.utils;

/**
 * The metrics SDK's start-up logger, printing through a TaggedLogger tagged "Metrics".
 */
public final class MetricxLogger {

    private static final MetricxLogger INSTANCE = new MetricxLogger();

    /**
     * All three methods forward to this one logger, so its tag and priority apply to each.
     */
    public final TaggedLogger logger = new TaggedLogger("Metrics");

    public static MetricxLogger getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        logger.log(message);
    }

    public void info(String message) {
        logger.info(message);
    }

    public void warn(String message) {
        logger.warn(message);
    }
}
