package com.dianping.monitor.impl;

/** Process-wide state of the monitor's reporting. */
public final class ReportState {
    /** Set once the report manager has been prepared. */
    public static volatile boolean initialized;
    /** Whether metric sampling follows the sample config. */
    public static volatile boolean useMetricSampleConfig;
    /** Whether reports go to the test endpoint. */
    public static volatile boolean debugMode;
}
