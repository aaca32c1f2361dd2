package com.meituan.metrics.traffic.trace;

import android.content.Context;

import com.meituan.android.common.kitefly.TrafficDbHelper;
import com.meituan.android.common.metricx.helpers.AppContextHolder;
import com.meituan.android.common.metricx.utils.MetricxLogs;
import com.meituan.android.common.metricx.utils.TaggedLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps records in memory until they are drained, at most MAX_RECORDS of them; the oldest go
 * first.
 */
public final class TraceStorage {

    static final int MAX_RECORDS = 100;

    public final int kind;
    private final List<Object> records = new ArrayList<>();
    /** The traffic detail database (a TrafficDbHelper), opened on first use. */
    public Object dbHelper;
    /** The trace logger (a TaggedLogger). */
    public final Object logger = MetricxLogs.getTraceLogger();
    /** As a TriggerManager's owner: the SignalLocator its trigger events go to. */
    public Object signalLocator;

    public TraceStorage(int kind) {
        this.kind = kind;
    }

    public synchronized void record(Object record) {
        records.add(record);
        if (records.size() > MAX_RECORDS) {
            records.remove(0);
        }
    }

    public synchronized List<Object> drain() {
        List<Object> drained = new ArrayList<>(records);
        records.clear();
        return drained;
    }

    /** Opens the traffic detail database on first use, with the app's context. */
    public synchronized void checkDatabase() {
        if (dbHelper == null) {
            Context context = AppContextHolder.INSTANCE.context;
            if (context == null) {
                throw new IllegalStateException("traffic.db needs the app context");
            }
            dbHelper = new TrafficDbHelper(this, context);
        }
    }

    /** Logs a failed database operation to the trace log. */
    public void reportError(Throwable throwable) {
        ((TaggedLogger) logger).logError("traffic.db operation failed", throwable);
    }
}
