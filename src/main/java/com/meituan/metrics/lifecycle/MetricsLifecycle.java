package com.meituan.metrics.lifecycle;

import com.meituan.android.common.metricx.helpers.BackgroundListener;
import com.meituan.android.common.metricx.helpers.ForegroundListener;

/**
 * Keeps the metrics SDK's view of whether the app is in the foreground; registered once with the
 * app's lifecycle dispatcher.
 */
public final class MetricsLifecycle implements ForegroundListener, BackgroundListener {

    /**
     * Volatile, which double-checked locking needs, so no thread sees a half-built instance.
     */
    private static volatile MetricsLifecycle instance;

    public volatile boolean registered;
    public volatile boolean foreground;

    public static MetricsLifecycle getInstance() {
        if (instance == null) {
            synchronized (MetricsLifecycle.class) {
                if (instance == null) {
                    instance = new MetricsLifecycle();
                }
            }
        }
        return instance;
    }

    @Override
    public void onForeground() {
        // Volatile, so readers on other threads see the change at once.
        foreground = true;
    }

    @Override
    public void onBackground() {
        foreground = false;
    }
}
