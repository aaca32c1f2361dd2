package com.meituan.metrics.util;

import com.meituan.metrics.traffic.TrafficRecord;
import com.meituan.metrics.traffic.TrafficTaskScheduler;

import java.util.concurrent.Future;

/**
 * One task queued on a TrafficTaskScheduler: either a runnable, or a traffic record with the type
 * that selects how TrafficTaskScheduler.processRecord handles it.
 */
public final class TaskHolder {

    public final TrafficTaskScheduler scheduler;
    public volatile Runnable runnable;
    /**
     * The future and the cancel flag are volatile: the scheduling side sets them, and TaskRunnable
     * reads them on the executor thread.
     */
    public volatile Future<?> future;
    public volatile boolean cancelled;
    /**
     * Type and record are used only when runnable is null.
     */
    public int type;
    public TrafficRecord record;

    public TaskHolder(TrafficTaskScheduler scheduler) {
        this.scheduler = scheduler;
    }
}
