package com.sankuai.meituan.serviceloader;

import android.content.Context;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.metrics.MetricsContextHolder;
import com.meituan.metrics.traffic.BaseTrafficTrace;

import java.util.Map;

/**
 * The traffic trace pipeline's shared state: which stages (Collect, P1, P0) have fired on which
 * day, kept in storage so every process sees them, and starting, saving and stopping a set of
 * traces together.
 */
public abstract class TraceStateStore {

    static final String CHANNEL = "metrics_traffic_trace_state";

    private static CIPStorageCenter storage() {
        // Until the metrics context is set there is no storage: mark does nothing and isMarked
        // answers false.
        Context context = (Context) MetricsContextHolder.getInstance().context;
        return context == null ? null : CIPStorageCenter.instance(context, CHANNEL);
    }

    /** Records that the stage fired on the day. */
    public static void mark(String stage, String date) {
        CIPStorageCenter storage = storage();
        if (storage != null) {
            // Each stage key holds only the latest date, so marking a new day replaces the old
            // one.
            storage.setString(stage, date);
        }
    }

    public static boolean isMarked(String stage, String date) {
        CIPStorageCenter storage = storage();
        // A null date gives false; otherwise the stored date must match exactly.
        return storage != null && date != null && date.equals(storage.getString(stage, null));
    }

    public static void startTraces(Map<String, ? extends BaseTrafficTrace> traces) {
        for (BaseTrafficTrace trace : traces.values()) {
            trace.setEnabled(true);
        }
    }

    public static void saveTraces(Map<String, ? extends BaseTrafficTrace> traces) {
        for (BaseTrafficTrace trace : traces.values()) {
            trace.saveToStorage();
        }
    }

    /** Stops the traces; with save, what they hold is saved first. The date names the day stopped on. */
    public static void stopTraces(Map<String, ? extends BaseTrafficTrace> traces, String date, boolean save) {
        // Saving happens while the traces are still enabled, before any is stopped.
        if (save) {
            saveTraces(traces);
        }
        for (BaseTrafficTrace trace : traces.values()) {
            trace.setEnabled(false);
        }
    }

    public static void saveTracesOnDate(Map<String, ? extends BaseTrafficTrace> traces, String date, boolean save) {
        stopTraces(traces, date, save);
    }

    /** Stops the traces (saving first with save), clears what each holds for the date and forgets them, so they can be built anew. */
    public static void clearTraceData(Map<String, ? extends BaseTrafficTrace> traces, String date, boolean save) {
        // Order matters: stop (and save), then clear each trace's data for the date, then empty
        // the map.
        stopTraces(traces, date, save);
        for (BaseTrafficTrace trace : traces.values()) {
            trace.clearStorage(date);
        }
        // Empties the caller's map, which must therefore be modifiable.
        traces.clear();
    }
}
