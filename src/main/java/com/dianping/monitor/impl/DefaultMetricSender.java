package com.dianping.monitor.impl;

import android.content.Context;

import com.dianping.monitor.metric.MetricCollector;
import com.dianping.monitor.metric.MetricRecord;

/**
 * The collector metric reporters get while monitoring is switched off: it samples nothing and
 * drops what it is given, so no metric leaves the app.
 */
public final class DefaultMetricSender implements MetricCollector {

    /**
     * Volatile, so double-checked locking never hands out a half-built instance.
     */
    private static volatile DefaultMetricSender instance;

    private DefaultMetricSender() {
    }

    /**
     * The context is not used. Every caller gets the one shared instance.
     */
    public static DefaultMetricSender getInstance(Context context) {
        if (instance == null) {
            synchronized (DefaultMetricSender.class) {
                if (instance == null) {
                    instance = new DefaultMetricSender();
                }
            }
        }
        return instance;
    }

    @Override
    public int getSampleRate(String id) {
        // A rate of 0 samples nothing.
        return 0;
    }

    @Override
    public void flush() {
    }

    @Override
    public void record(MetricRecord record) {
    }
}
