package com.meituan.metrics.util.thread;

/**
 * The name the metrics samplers use for the metrics SDK's worker thread: the same single thread as
 * MetricsThreads.
 */
public final class MetricsThreadPool {

    private MetricsThreadPool() {
    }

    /**
     * Returns the very instance MetricsThreads.getInstance gives, so no second thread is made.
     */
    public static MetricsThreads getInstance() {
        return MetricsThreads.getInstance();
    }
}
