package com.meituan.metrics.traffic.trace;

import android.content.ContentValues;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.common.metricx.utils.MetricxLogs;
import com.meituan.metrics.traffic.BaseTrafficTrace;
import com.meituan.metrics.traffic.TrafficObserverRegistry;
import com.meituan.metrics.traffic.TrafficRecord;
import com.meituan.metrics.util.TimeUtil;
import com.meituan.metrics.util.TrafficSnapshot;
import com.meituan.passport.recommend.EventStreamEncoder;
import com.sankuai.common.utils.ProcessUtils;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The day's traffic per request target: kind 1 counts by URL (host and path, "URIDetail"), kind 0
 * by host ("nativeHostDetail"). Counts gather in memory while the trace is on and are added to the
 * day's rows of the traffic detail store when it saves; the report gives the day's 20 largest.
 */
public final class UriDetailTrace extends BaseTrafficTrace {

    static final String[] VALUES = {"value", "up", "down"};
    static final String[] KEYS = {"type", "traffic_key", "date", "process_name"};

    public final int kind;
    public final Gson gson = new Gson();
    public final ConcurrentHashMap<String, TrafficSnapshot> counts = new ConcurrentHashMap<>();

    public UriDetailTrace(int kind) {
        // Only kind 1 counts by URL; any other kind counts by host.
        super(kind == 1 ? "URIDetail" : "nativeHostDetail");
        this.kind = kind;
    }

    /** The stored JSON map of key to bytes; an empty map when it is blank or unreadable. */
    public static HashMap<String, Long> loadMap(UriDetailTrace trace, String json) {
        if (TextUtils.isEmpty(json)) {
            return new HashMap<>();
        }
        try {
            HashMap<String, Long> map = trace.gson.fromJson(json, new TypeToken<HashMap<String, Long>>() {
            }.getType());
            return map != null ? map : new HashMap<>();
        } catch (Throwable e) {
            MetricxLogs.getLogger().logError(trace.name, e);
            return new HashMap<>();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (enabled) {
            TrafficObserverRegistry.instance.addListener(this);
        } else {
            TrafficObserverRegistry.instance.removeListener(this);
        }
    }

    @Override
    public void onTrafficIntercepted(TrafficRecord record, int appState) {
        // Records are counted only while the trace is on, and only when they carry a URL.
        if (!enabled || record.url == null) {
            return;
        }
        Uri uri = Uri.parse(record.url);
        // String concatenation turns a null host into text. For "/a/b", kind 1 gives "null/a/b",
        // so only a host key can be null here.
        String key = kind == 1 ? uri.getHost() + uri.getPath() : uri.getHost();
        if (key == null) {
            return;
        }
        // computeIfAbsent creates each key's snapshot once. Locking the snapshot keeps its three
        // sums consistent with saveToStorage reading them.
        TrafficSnapshot count = counts.computeIfAbsent(key, k -> new TrafficSnapshot());
        synchronized (count) {
            count.rxBytes += record.rxBytes;
            count.txBytes += record.txBytes;
            // The total is both directions: 1200 bytes received and 300 sent add 1500.
            count.total += record.rxBytes + record.txBytes;
        }
    }

    @Override
    public void saveToStorage() {
        if (counts.isEmpty()) {
            return;
        }
        String date = TimeUtil.currentSysDate();
        String process = ProcessUtils.getCurrentProcessName();
        List<ContentValues> rows = new LinkedList<>();
        for (String key : counts.keySet()) {
            // Taking each count out, rather than reading it, means the next save starts that key
            // from zero.
            TrafficSnapshot count = counts.remove(key);
            if (count == null) {
                // The count is null when another save already took it.
                continue;
            }
            ContentValues row = new ContentValues();
            row.put("type", name);
            row.put("traffic_key", key);
            row.put("date", date);
            row.put("process_name", process);
            synchronized (count) {
                row.put("value", count.total);
                row.put("up", count.txBytes);
                row.put("down", count.rxBytes);
            }
            rows.add(row);
        }
        // Counts are added (replace is false) to the day's row with the same type, key, date and
        // process.
        TraceStorage.instance().save(rows, VALUES, KEYS, false, null);
    }

    @Override
    public Object fetchForReport(String date, EventStreamEncoder encoder) {
        // This gives the day's 20 largest rows by value across all processes, so a key seen in two
        // processes takes two places.
        Pair<String, List<ContentValues>> result = TraceStorage.instance().query(new String[]{"traffic_key", "value", "up", "down", "process_name"},
                "type=? and date=?", new String[]{name, date}, "value desc", String.valueOf(20));
        JSONArray output = new JSONArray();
        for (ContentValues row : result.second) {
            try {
                JSONObject entry = new JSONObject();
                entry.put("key", row.getAsString("traffic_key"));
                entry.put("processName", row.getAsString("process_name"));
                entry.put("total", row.getAsLong("value"));
                entry.put("upTotal", row.getAsLong("up"));
                entry.put("downTotal", row.getAsLong("down"));
                output.put(entry);
            } catch (Throwable e) {
                // A row that fails to convert is logged and left out.
                MetricxLogs.getLogger().logError(name, e);
            }
        }
        return output;
    }

    @Override
    public void clearStorage(String date) {
        // This removes every process's rows for the day, not only this process's.
        TraceStorage.instance().delete(name, date);
    }
}
