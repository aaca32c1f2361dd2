package com.meituan.android.common.unionid.oneid.monitor;

import com.meituan.android.common.kitefly.Log;
import com.meituan.android.common.unionid.oneid.statstics.StatisticsEvent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Monitoring of the one id requests: steps are recorded as log entries on the request's
 * StatisticsEvent, and stage codes and results go to the log-event reporter (Babel) under the
 * "oneid" tag, off the caller's thread.
 */
public final class MonitorReporter {
    public static final String TAG = "oneid";

    private MonitorReporter() {
    }

    /** One log entry: what happened, whether it succeeded, the detail and when. */
    public static JSONObject createLog(StatisticsEvent event, boolean success, String key, String value) {
        // If a put fails, the entry is still returned with whatever fields were set.
        JSONObject log = new JSONObject();
        try {
            log.put("key", key);
            log.put("value", value);
            // time is epoch milliseconds.
            log.put("success", success);
            log.put("time", System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return log;
    }

    /** Adds an entry to the request's event; without an event nothing is kept. */
    public static void record(StatisticsEvent event, boolean success, String key, String value) {
        if (event != null) {
            event.entries.add(createLog(event, success, key, value));
        }
    }

    /** A stage code of an id type: start marks the stage beginning, otherwise its end. */
    public static void report(String type, JSONObject info, int code, boolean start) {
        // -1 means no duration; send leaves it out.
        send(type, info, code, start, -1L);
    }

    public static void trace(String type, JSONObject info, int code, boolean start) {
        send(type, info, code, start, -1L);
    }

    public static void report(StatisticsEvent event, String type, int code, boolean start, JSONObject info) {
        // Here the entry's success flag is the start flag.
        record(event, start, type, info == null ? "" : info.toString());
        send(type, info, code, start, -1L);
    }

    /** A request's result, with how long it took (-1 when unknown). */
    public static void reportResult(StatisticsEvent event, String type, int code, boolean success, JSONObject info,
                                    long duration) {
        record(event, success, type, info == null ? "" : info.toString());
        send(type, info, code, success, duration);
    }

    public static JSONObject buildUnionIdJson(String unionId) {
        return buildJson("unionId", unionId);
    }

    public static JSONObject buildErrorJson(String msg) {
        return buildJson("error", msg);
    }

    private static JSONObject buildJson(String key, String value) {
        JSONObject json = new JSONObject();
        try {
            // A null value is stored as "", so the key is always present.
            json.put(key, value == null ? "" : value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    private static void send(String type, JSONObject info, int code, boolean flag, long duration) {
        final Map<String, Object> optional = new HashMap<>();
        optional.put("type", type);
        optional.put("flag", flag);
        // Only -1 or less leaves the duration out; a duration of 0 is still sent.
        if (duration >= 0) {
            optional.put("duration", duration);
        }
        if (info != null) {
            optional.put("info", info.toString());
        }
        final Log log = new Log.Builder(type).tag(TAG).value(code).optional(optional).build();
        // The log is built on the caller's thread; only the hand-off to Babel runs on the monitor
        // thread.
        MonitorExecutor.executor.execute(() -> com.meituan.android.common.babel.a.h(log));
    }
}
