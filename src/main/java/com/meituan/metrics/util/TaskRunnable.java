package com.meituan.metrics.util;

import com.meituan.android.common.metricx.utils.MetricxLogs;
import com.meituan.metrics.traffic.TrafficTaskScheduler;

import java.util.concurrent.Future;
import java.util.concurrent.RunnableScheduledFuture;

/**
 * Runs one queued TaskHolder on the scheduler's executor: its runnable, or, for a record, the
 * scheduler's record processing. A cancelled holder does nothing; a one-shot holder leaves the
 * queue once it has run, a repeating one stays until it is cancelled.
 */
public final class TaskRunnable implements Runnable {

    public final TaskHolder holder;
    public final String name;

    public TaskRunnable(TaskHolder holder, String name) {
        this.holder = holder;
        this.name = name;
    }

    @Override
    public void run() {
        // A cancelled holder returns before the try, so it is not removed from the queue here.
        if (holder.cancelled) {
            return;
        }
        try {
            Runnable task = holder.runnable;
            if (task != null) {
                task.run();
            } else {
                TrafficTaskScheduler.processRecord(holder);
            }
        } catch (Throwable e) {
            MetricxLogs.common().error("traffic task " + name + " failed", e);
        } finally {
            Future<?> future = holder.future;
            // Only a periodic future keeps the holder queued. A one-shot future, or a future not
            // yet set (null), removes it.
            if (!(future instanceof RunnableScheduledFuture && ((RunnableScheduledFuture<?>) future).isPeriodic())) {
                holder.scheduler.taskQueue.remove(holder);
            }
        }
    }
}
