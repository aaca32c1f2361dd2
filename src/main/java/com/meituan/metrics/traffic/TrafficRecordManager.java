/*
 * Lazily created singleton that owns per-request traffic records and routes work onto one shared
 * single-thread scheduler. Date changes and submitted records are forwarded to the scheduler only
 * while the enabled flag is set; going to background queues the cleanup task regardless of the
 * flag. The flag starts false and is not set in this class, so it must be enabled elsewhere before
 * dates or records have any effect.
 */
package com.meituan.metrics.traffic;

import com.google.gson.Gson;
import com.meituan.android.common.metricx.helpers.BackgroundListener;
import com.meituan.android.common.metricx.helpers.DateListener;
import com.meituan.metrics.traffic.trace.MTWebviewSummaryTrafficTrace;
import com.meituan.metrics.util.TaskHolder;
import com.meituan.metrics.util.TaskRunnable;
import com.sankuai.android.jarvis.Jarvis;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class TrafficRecordManager implements BackgroundListener, DateListener {
    public static volatile TrafficRecordManager instance;
    public static final TrafficTaskScheduler scheduler;
    public final ExecutorService urlCheckExecutor = Jarvis.newSingleThreadExecutor("metrics-url-check");
    /**
     * Keyed by an Integer hash of a request; the type-0 TrafficTask removes entries whose start
     * time is 30 minutes or more in the past.
     */
    public final ConcurrentHashMap<Integer, TrafficRecord> requestRecords = new ConcurrentHashMap<>();
    public volatile AtomicBoolean enabled = new AtomicBoolean(false);
    public final MTWebviewSummaryTrafficTrace trafficTracer;

    public final TrafficTask cleanUpTask;

    static {
        AtomicInteger atomicInteger = new AtomicInteger(0);
        scheduler = new TrafficTaskScheduler(Jarvis.newSingleThreadScheduledExecutor("metrics-traffic"));
    }

    public TrafficRecordManager() {
        MTWebviewSummaryTrafficTrace trace =
                new MTWebviewSummaryTrafficTrace("mtwebviewSummary");
        Gson gson = new Gson();
        this.trafficTracer = trace;
        // Task type 0 selects the stale-record cleanup branch of TrafficTask, which casts this
        // manager back from its owner field.
        this.cleanUpTask = new TrafficTask(this, 0);
    }

    public static TrafficRecordManager getInstance() {
        // Double-checked locking; the volatile field lets other threads see a fully built
        // instance.
        if (instance == null) {
            synchronized (TrafficRecordManager.class) {
                if (instance == null) {
                    instance = new TrafficRecordManager();
                }
            }
        }
        return instance;
    }

    @Override
    public final void onDate(final String date) {
        if (!this.enabled.get()) {
            return;
        }
        scheduler.execute("reportTotalTrafficOnNewDate", new TotalTrafficTask(this, date));
    }

    public final void submitRecord(TrafficRecord record) {
        if (!this.enabled.get()) {
            return;
        }
        record.type = 5;
        scheduler.getClass();
        TaskHolder holder = new TaskHolder(scheduler);
        holder.type = 1000;
        holder.record = record;
        scheduler.taskQueue.add(holder);

        TaskRunnable runnable = new TaskRunnable(holder, String.valueOf(1000));
        scheduler.executor.execute(runnable);
    }

    @Override
    public final void onBackground() {
        // Any pending cleanup is cancelled before the same task object is queued again, once per
        // background event.
        scheduler.cancel(cleanUpTask);
        scheduler.execute(" cleanUpTimeOutRequestRecordsOnBackground", cleanUpTask);
    }
}
