/*
 * Keeps one lazily created, process-wide scheduler that runs delayed tasks on a single background
 * thread, each wrapped in SafeRunnable. getInstance both creates the instance and starts its
 * executor, so callers receive a started manager. postDelayed drops the task if the executor was
 * never started.
 */
package com.meituan.android.common.metricx.task;

import com.meituan.android.common.metricx.helpers.SafeRunnable;
import com.sankuai.android.jarvis.Jarvis;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class ThreadManager {
    public static volatile ThreadManager instance;
    public ScheduledExecutorService executor;
    public volatile boolean started;

    public ThreadManager() {
        this.started = false;
    }

    public static ThreadManager getInstance() {
        // In this double-checked locking, the second null test under the class lock stops two
        // racing threads from each creating an instance, and the volatile field publishes it fully
        // built.
        if (instance == null) {
            synchronized (ThreadManager.class) {
                if (instance == null) {
                    ThreadManager created = new ThreadManager();
                    created.started = false;
                    instance = created;
                }
            }
        }
        if (!instance.started) {
            instance.start();
        }
        return instance;
    }

    private void start() {
        synchronized (this) {
            if (!started) {
                executor = Jarvis.newSingleThreadScheduledExecutor("ThreadManager");
                started = true;
            }
        }
    }

    public void postDelayed(Runnable runnable, long delay) {
        if (started && executor != null) {
            executor.schedule(new SafeRunnable(runnable), delay, TimeUnit.MILLISECONDS);
        }
    }
}
