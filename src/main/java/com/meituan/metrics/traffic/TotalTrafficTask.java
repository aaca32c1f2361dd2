package com.meituan.metrics.traffic;

import android.text.TextUtils;

import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;

import org.json.JSONArray;

import java.util.HashMap;
import java.util.Map;

/**
 * Run when the day changes, with the day that ended: the web view traffic totals kept for that
 * day are reported once, per process, and their rows removed.
 */
public final class TotalTrafficTask implements Runnable {
    public final TrafficRecordManager manager;
    public final String date;

    public TotalTrafficTask(TrafficRecordManager manager, String date) {
        this.manager = manager;
        this.date = date;
    }

    @Override
    public void run() {
        // No day is known before the first change is stored.
        if (TextUtils.isEmpty(date)) {
            return;
        }
        // The cast holds only for a tracer whose report is a JSONArray, as PageDetailTrace and
        // UriDetailTrace return.
        JSONArray totals = (JSONArray) manager.trafficTracer.fetchForReport(date, null);
        if (totals.length() > 0) {
            Map<String, Object> optional = new HashMap<>();
            optional.put("date", date);
            optional.put("totals", totals.toString());
            // The message is empty. The day and its totals travel in the optional map, with the
            // totals as one JSON string.
            Babel.logEvent(new Log.Builder("").optional(optional).tag(manager.trafficTracer.name)
                    .reportChannel("m2").lv4LocalStatus(true).build());
        }
        // This runs whether or not anything was sent, so the day's rows are dropped either way. A
        // later run for the same date finds nothing.
        manager.trafficTracer.clearStorage(date);
    }
}
