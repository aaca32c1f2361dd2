package com.meituan.metrics;

import android.app.Application;
import android.content.Context;

/**
 * What the metrics SDK holds for the whole process once it is started: the application context,
 * its config, the listeners that each finished record is handed to, and the monitor start-up
 * callback.
 */
public class MetricsContextHolder {

    /** Set while the ANR monitor logs its findings; null leaves trace reading out. */
    public static Object logger;

    public Context context;
    public Object config;
    public Object listenerGroup;
    public Object monitorInitializer;

    /** The one holder of the process: the MetricsManager. */
    public static MetricsContextHolder getInstance() {
        return MetricsManager.getInstance();
    }

    public static MetricsContextHolder get() {
        return getInstance();
    }

    public static MetricsContextHolder getEnvironment() {
        return getInstance();
    }

    public Object getConfig() {
        return config;
    }

    /** The application, once a context has been given. */
    public Application getApplication() {
        return context == null ? null : (Application) context.getApplicationContext();
    }
}
