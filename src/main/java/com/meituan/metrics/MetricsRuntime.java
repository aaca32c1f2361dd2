package com.meituan.metrics;

/**
 * Marks the metrics runtime as set up for the process; monitors look it up before their callbacks
 * run.
 */
public final class MetricsRuntime {

    private static volatile MetricsRuntime instance;

    /**
     * Taken when the singleton is first created by getInstance, not when the process starts.
     */
    public final long startTime = System.currentTimeMillis();

    private MetricsRuntime() {
    }

    public static MetricsRuntime getInstance() {
        if (instance == null) {
            synchronized (MetricsRuntime.class) {
                if (instance == null) {
                    instance = new MetricsRuntime();
                }
            }
        }
        return instance;
    }
}
