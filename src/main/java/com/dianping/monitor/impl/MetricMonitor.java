package com.dianping.monitor.impl;

import com.dianping.monitor.metric.MetricRecord;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The metric monitor: records wait in metrics (under lock) until a send takes them all, groups them
 * by project and unionId and posts each group as one JSON body to the metric url.
 */
public final class MetricMonitor {
    /** Runs the sends, one at a time. */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public final Object lock = new Object();
    public final List<MetricRecord> metrics = new ArrayList<>();

    /** One group's body: its project and unionId, then each record's time, tags and values (keyed by metric name). */
    public JSONObject toJson(List<MetricRecord> group) throws JSONException {
        JSONObject json = new JSONObject();
        if (group.isEmpty()) {
            return json;
        }
        json.put("project", group.get(0).metricName);
        json.put("unionId", group.get(0).metricUrl);
        JSONArray items = new JSONArray();
        for (MetricRecord record : group) {
            JSONObject item = new JSONObject();
            item.put("ts", record.timestamp);
            item.put("tags", record.tags == null ? new JSONObject() : new JSONObject((Map<?, ?>) record.tags));
            item.put("values", record.values == null ? new JSONObject() : new JSONObject((Map<?, ?>) record.values));
            items.put(item);
        }
        json.put("metrics", items);
        return json;
    }
}
