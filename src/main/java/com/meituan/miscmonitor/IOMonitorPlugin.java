package com.meituan.miscmonitor;

import com.meituan.metrics.callback.IoMonitorCallback;

/**
 * The misc monitor's IO plugin of the process: the config it starts with (the callback) and
 * whether its native side was set up.
 */
public final class IOMonitorPlugin {
    /** The tags its log lines carry. */
    public static final String[] tags = {"IOMonitor"};

    /**
     * Made when the class loads, so getInstance needs no lock.
     */
    private static final IOMonitorPlugin INSTANCE = new IOMonitorPlugin();

    /**
     * Volatile, so a value set on one thread is seen by the others.
     */
    public volatile IoMonitorCallback callback;
    public volatile boolean initialized;

    private IOMonitorPlugin() {
    }

    public static IOMonitorPlugin getInstance() {
        return INSTANCE;
    }
}
