package com.dianping.nvnetwork.shark.monitor;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/** The network monitor's one scheduling thread, where its delayed reports run. */
public final class SchedulerHolder {
    private static final SchedulerHolder instance = new SchedulerHolder();

    /**
     * A single thread runs the reports in order, so a long report delays the next one.
     */
    public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "shark-monitor");
        // A daemon thread, so it doesn't keep the process alive.
        thread.setDaemon(true);
        return thread;
    });

    public static SchedulerHolder get() {
        return instance;
    }
}
