package com.meituan.metrics;

/**
 * The metrics SDK's entry: the start-up gives it the context, the config and the sender that
 * reports go out through.
 */
public final class MetricsManager extends MetricsContextHolder {

    /**
     * volatile makes other threads see a fully built instance after the unlocked null check.
     */
    private static volatile MetricsManager instance;

    /** Sends the metrics reports; set at start-up. */
    public static volatile Object sender;

    /** Receives the events the monitors record. */
    public Object eventSink = new MetricsEventSink();

    private MetricsManager() {
    }

    public static MetricsManager getInstance() {
        // Double-checked locking: only the first calls take the lock, and only one instance is
        // ever made.
        if (instance == null) {
            synchronized (MetricsManager.class) {
                if (instance == null) {
                    instance = new MetricsManager();
                }
            }
        }
        return instance;
    }
}
