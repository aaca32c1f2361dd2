package com.meituan.android.common.babel;

import android.content.Context;

import com.meituan.android.common.kitefly.Log;
import com.meituan.android.common.metricx.MetricxSettings;
import com.meituan.android.common.metricx.task.TaskScheduler;
import com.meituan.miscmonitor.MonitorConfig;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The log-event reporter of the process, made once at start-up with the app's context and monitor
 * config: events reported go to the collector's /babel in batches, on the metricx scheduler; a
 * batch the collector did not take waits for the next one. Before start-up, events are dropped.
 */
public final class BabelReporter {

    public static volatile BabelReporter instance;
    public static volatile boolean initialized;

    public final Context context;
    public final MonitorConfig config;
    public final ConcurrentLinkedQueue<Log> pending = new ConcurrentLinkedQueue<>();

    public BabelReporter(Context context, MonitorConfig config) {
        // Uses the application context, so the reporter never holds on to an Activity.
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
        this.config = config;
        // Babel counts as up once its reporter is made.
        a.b = true;
    }

    public static void report(Log log) {
        BabelReporter reporter = instance;
        if (reporter == null || log == null) {
            return;
        }
        reporter.pending.add(log);
        // Each report schedules a flush. Flushes are serialized, and a later one may find the
        // queue already empty.
        TaskScheduler.getInstance().executor.execute(reporter::flush);
    }

    /** Sends everything waiting as one batch; true when nothing is left waiting. */
    public synchronized boolean flush() {
        // A snapshot: events added during the post wait for the next flush.
        List<Log> batch = new ArrayList<>(pending);
        if (batch.isEmpty()) {
            return true;
        }
        JSONArray events = new JSONArray();
        for (Log log : batch) {
            events.put(log.toJson());
        }
        // A null response means the collector did not accept the batch; it stays queued and goes
        // out with the next flush.
        if (MetricxSettings.postJson("/babel", events.toString()) == null) {
            return false;
        }
        pending.removeAll(batch);
        return pending.isEmpty();
    }
}
