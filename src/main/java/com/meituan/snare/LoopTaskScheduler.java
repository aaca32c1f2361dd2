/*
 * Runs loop tasks on one shared single-thread scheduler and records each task's future, so a
 * caller such as StderrWatchdog.stopRedirect can later cancel it.
 */
package com.meituan.snare;

import com.dianping.nvnetwork.shark.monitor.MonitorTask;
import com.meituan.android.common.metricx.helpers.SafeRunnable;
import com.sankuai.android.jarvis.Jarvis;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Schedules loop tasks on a single thread and keeps their futures by task.
 * */
public final class LoopTaskScheduler {
    public static final LoopTaskScheduler instance = new LoopTaskScheduler();
    public final ScheduledExecutorService scheduler = Jarvis.newSingleThreadScheduledExecutor("snare_loop_task");
    public final ConcurrentHashMap futures = new ConcurrentHashMap(16);

    public final void schedule(long duration, final Task task) {
        MonitorTask monitorTask = new MonitorTask(4, duration, this, task);
        // Zero delay: the MonitorTask, built from the task and duration and wrapped in
        // SafeRunnable, is submitted to run at once.
        ScheduledFuture future = this.scheduler.schedule(new SafeRunnable(monitorTask), 0L, TimeUnit.MILLISECONDS);
        // Keyed by the task object, so scheduling the same task again replaces its stored future.
        this.futures.put(task, future);
    }
}
