package com.sankuai.android.jarvis;

import com.meituan.metrics.exitinfo.BackgroundTask;

import java.util.concurrent.TimeUnit;

/**
 * Runs a periodic task and reschedules its {@link BackgroundTask} wrapper on the shared
 * scheduler, before the run for a fixed rate and after it for a fixed delay.
 */
public final class PeriodicTask implements Runnable {
    public final int mode; // 0: RATE, 1: DELAY

    // The executor whose shutdown stops the repetition
    public final JarvisScheduledExecutor executor;

    // The wrapper that is rescheduled for the next run
    public final BackgroundTask command;

    // The delay period used as next scheduled runtime
    public final long delay;

    // The time unit of {@link #delay}
    public final TimeUnit unit;

    // The user-provided task
    public final Runnable task;

    public PeriodicTask(JarvisScheduledExecutor executor, BackgroundTask command, long delay, TimeUnit unit, Runnable task) {
        this.mode = 0;
        this.executor = executor;
        this.command = command;
        this.delay = delay;
        this.unit = unit;
        this.task = task;
    }

    public PeriodicTask(JarvisScheduledExecutor executor, Runnable task, BackgroundTask command, long delay, TimeUnit unit) {
        this.mode = 1;
        this.executor = executor;
        this.task = task;
        this.command = command;
        this.delay = delay;
        this.unit = unit;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Shutdown of the owning executor is checked only here, so at most one
                // already-scheduled run still fires.
                if (!this.executor.isShutdown()) {
                    JarvisHolder.manager.getScheduledExecutor().schedule(this.command, this.delay, this.unit);
                    this.task.run();
                }
                break;
            case 1:
                if (!this.executor.isShutdown()) {
                    // If the task throws, the next run is never scheduled and the repetition
                    // stops.
                    this.task.run();
                    JarvisHolder.manager.getScheduledExecutor().schedule(this.command, this.delay, this.unit);
                }
                break;
        }
    }
}
