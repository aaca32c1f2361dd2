package com.dianping.monitor.metric;

/**
 * The metric module's entry: before a batch is sent it makes sure the monitor's config has been
 * read.
 */
public final class MetricManager {
    private static final MetricManager INSTANCE = new MetricManager();

    private volatile boolean initialized;

    private MetricManager() {
    }

    public static MetricManager getInstance() {
        return INSTANCE;
    }

    public void ensureInit() {
        // Volatile with a locked recheck, so the config is read once. If initHornConfig throws,
        // the flag stays false and the next call tries again.
        if (initialized) {
            return;
        }
        synchronized (this) {
            if (!initialized) {
                com.dianping.monitor.MonitorConfig2.initHornConfig();
                initialized = true;
            }
        }
    }
}
