package com.meituan.android.yoda.monitor.report;

import com.google.gson.JsonObject;
import com.meituan.android.common.kitefly.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * The verification SDK's monitor events: a named event with its result code, its kind and its
 * details goes to the log-event reporter (Babel) under the "yoda" tag.
 */
public final class MonitorReporter {
    public static final String TAG = "yoda";

    private MonitorReporter() {
    }

    public static void report(String name, int code, int kind, JsonObject details) {
        Map<String, Object> optional = new HashMap<>();
        optional.put("kind", kind);
        if (details != null) {
            optional.put("details", details.toString());
        }
        com.meituan.android.common.babel.a.h(new Log.Builder(name).tag(TAG).value(code).optional(optional).build());
    }
}
