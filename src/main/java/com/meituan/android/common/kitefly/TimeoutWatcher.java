package com.meituan.android.common.kitefly;

import com.meituan.android.common.metricx.utils.MetricxLogs;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Watches one kitefly task: unless it is marked finished within the timeout, a line naming it is
 * logged. The shared scheduler also runs kitefly's delayed tasks.
 */
public final class TimeoutWatcher implements Runnable {

    /**
     * A single daemon thread serves every watcher and delayed task, so a slow task delays the
     * rest.
     */
    public static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "kitefly-timeout");
        thread.setDaemon(true);
        return thread;
    });

    public final String name;
    /** The executor the watched task runs on. */
    public final Executor executor;
    public volatile boolean finished;
    public final ScheduledFuture<?> future;

    public TimeoutWatcher(String name, long timeoutMillis, Executor executor) {
        this.name = name;
        this.executor = executor;
        // name and executor are set before scheduling, so run always sees them. finished has to be
        // set within timeoutMillis of construction.
        this.future = scheduler.schedule(this, timeoutMillis, TimeUnit.MILLISECONDS);
    }

    @Override
    public void run() {
        // finished is volatile, so a mark made on the task's thread is seen here.
        if (!finished) {
            MetricxLogs.getLogger().log(name + " timed out");
        }
    }
}
