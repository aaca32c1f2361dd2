package com.meituan.metrics.laggy.respond;

/**
 * The touch response switches from the metrics remote config, set at metrics start-up: whether
 * any page measures responses, and the longest wait (ms) still counted as a response.
 */
public final class ResponseConfig {
    public static volatile boolean responseEnabled;
    /**
     * Used by ResponseTimeMonitor: a wait longer than this many ms is dropped, not reported.
     */
    public static volatile int responseTimeout = 5000;

    private ResponseConfig() {
    }
}
