package com.dianping.nvnetwork.shark.monitor;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Rates the network in the main process; one a process, started at most once.
 */
public final class SharkMonitor {
    private static volatile SharkMonitor instance;

    public final Context context;
    public final AtomicBoolean started = new AtomicBoolean(false);

    private SharkMonitor(Context context) {
        this.context = context;
    }

    public static SharkMonitor getInstance(Context context) {
        if (instance == null) {
            synchronized (SharkMonitor.class) {
                if (instance == null) {
                    instance = new SharkMonitor(context);
                }
            }
        }
        return instance;
    }
}
