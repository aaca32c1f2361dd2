package com.meituan.android.common.metricx.task;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The monitoring SDKs' shared scheduler for timed and periodic work, on one background thread.
 */
public final class TaskScheduler {

    private static volatile TaskScheduler instance;

    public volatile boolean enabled = true;
    public final ScheduledExecutorService executor;

    private TaskScheduler() {
        // One thread: tasks run one at a time, so a slow task delays the rest.
        executor = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread thread = new Thread(r, "metricx-task-scheduler");
            // Daemon, so the thread never keeps the JVM from exiting.
            thread.setDaemon(true);
            return thread;
        });
    }

    public static TaskScheduler getInstance() {
        // Double-checked locking; instance is volatile, so a thread outside the lock sees a fully
        // built scheduler.
        if (instance == null) {
            synchronized (TaskScheduler.class) {
                if (instance == null) {
                    instance = new TaskScheduler();
                }
            }
        }
        return instance;
    }
}
