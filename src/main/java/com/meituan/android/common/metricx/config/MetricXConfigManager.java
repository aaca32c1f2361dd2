package com.meituan.android.common.metricx.config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the metricx remote config as last read, and the listeners told when it changes.
 */
public final class MetricXConfigManager {

    private static final MetricXConfigManager INSTANCE = new MetricXConfigManager();

    /** The config as last read; null until the first config arrives. */
    public static volatile MetricXConfigBean metricXConfigBean;

    private final List<MetricXConfigListener> listeners = new CopyOnWriteArrayList<>();

    private MetricXConfigManager() {
    }

    public static MetricXConfigManager getInstance() {
        return INSTANCE;
    }

    /** Adds a listener; one that registers after a config has arrived is told of it at once. */
    public void register(MetricXConfigListener listener) {
        // Null and a listener already held are ignored, so registering twice does not deliver the
        // config twice.
        if (listener == null || listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        // Read once into a local, so the null check and the call see the same config even if a new
        // one is published meanwhile.
        MetricXConfigBean config = metricXConfigBean;
        if (config != null) {
            listener.onConfigUpdated(config);
        }
    }

    /**
     * The live list, not a copy; copy-on-write lets notifiers iterate it while others register.
     */
    public List<MetricXConfigListener> getMetricXConfigListeners() {
        return listeners;
    }
}
