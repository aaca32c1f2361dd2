package com.meituan.metrics.traffic.trace;

import com.meituan.android.common.metricx.config.MetricXConfigBean;
import com.meituan.android.common.metricx.config.MetricXConfigListener;

/**
 * The traffic monitor's over-long URL report setting, under its config name; it keeps the latest
 * metrics config it is given.
 */
public final class UrlLengthConfig implements MetricXConfigListener {

    public final String name;
    /**
     * Volatile, so a reader on any thread sees the latest bean. It is null until the first update.
     */
    public volatile MetricXConfigBean config;

    public UrlLengthConfig(String name) {
        this.name = name;
    }

    @Override
    public void onConfigUpdated(MetricXConfigBean configBean) {
        this.config = configBean;
    }
}
