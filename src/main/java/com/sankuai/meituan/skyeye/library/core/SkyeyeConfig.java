package com.sankuai.meituan.skyeye.library.core;

import android.util.Log;

import com.meituan.android.common.sniffer.ReporterProxy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * The skyeye monitor's config and its static face. As a config it holds the business switches and
 * the request hosts and paths not to report, read by parse from
 * {"defaultEnabled":..,"switches":{..},"blockedHosts":[..],"blockedPaths":[..]}. Its static methods
 * log for the SDKs that use it, and report business events (success, failure) to the anomaly
 * reporter as "skyeye_" + event.
 */
public final class SkyeyeConfig {

    static final String TAG = "Skyeye";

    /** Whether the SDKs' own sampling counters are reported. */
    public static volatile boolean enabled;
    public static volatile boolean debug;
    /** Set by reload; the config is read again before its next use. */
    public static volatile boolean stale;

    public boolean defaultEnabled;
    public Map<String, Object> switches;
    public String appVersion;
    public Set<String> blockedHosts;
    public Set<String> blockedPaths;

    /**
     * Merges the JSON into this config. Null, empty or malformed input changes nothing, and
     * malformed input is only logged. defaultEnabled and switches keep their values when their
     * keys are absent, but both block lists are always replaced, empty when their arrays are
     * absent.
     */
    public void parse(String json) {
        if (json == null || json.isEmpty()) {
            return;
        }
        try {
            JSONObject config = new JSONObject(json);
            defaultEnabled = config.optBoolean("defaultEnabled", defaultEnabled);
            JSONObject switchesJson = config.optJSONObject("switches");
            if (switchesJson != null) {
                // A new map, so switches from an earlier parse are dropped, not merged.
                switches = new HashMap<>();
                for (Iterator<String> keys = switchesJson.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    switches.put(key, switchesJson.get(key));
                }
            }
            blockedHosts = strings(config.optJSONArray("blockedHosts"));
            blockedPaths = strings(config.optJSONArray("blockedPaths"));
        } catch (JSONException e) {
            logException(TAG, e);
        }
    }

    /**
     * Never null: a missing array gives an empty set, and repeated entries collapse.
     */
    private static Set<String> strings(JSONArray array) {
        Set<String> set = new HashSet<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                set.add(array.optString(i));
            }
        }
        return set;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void reload() {
        stale = true;
    }

    public static String toLogString(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logWithTag(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logInfo(String tag, String message) {
        Log.i(tag, message);
    }

    public static void logError(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    public static void logException(String tag, Throwable throwable) {
        Log.e(tag, toLogString(throwable));
    }

    public static void logException(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    /** Notes that an exception was caught where this is called. */
    public static void logException() {
        Log.w(TAG, "exception caught at " + caller());
    }

    public static void recordException() {
        logException();
    }

    /**
     * Like recordException and the no-argument reportException, this only logs; nothing reaches
     * the reporter.
     */
    public static void reportError() {
        logException();
    }

    public static void reportException() {
        logException();
    }

    /** Reports a caught exception of an SDK as an anomaly. */
    public static void reportException(String tag, Throwable throwable) {
        logException(tag, throwable);
        HashMap info = new HashMap();
        info.put("exception", toLogString(throwable));
        // The tag becomes the report type, and the event is sent as "skyeye_exception".
        report("exception", tag, info);
    }

    public static void report() {
        Log.i(TAG, "config read at " + caller());
    }

    /** Reports a business event with its result type and details. */
    public static void report(String eventType, String reportType, Map businessInfo) {
        JSONObject payload = new JSONObject();
        try {
            payload.put("reportType", reportType);
            payload.put("belongPage", "NONE");
            if (businessInfo != null && !businessInfo.isEmpty()) {
                payload.put("businessInfo", new JSONObject(businessInfo));
            }
        } catch (JSONException e) {
            logException(TAG, e);
            return;
        }
        // An event "refresh_token" goes out as "skyeye_refresh_token"; reportType is sent both as
        // the reporter's type and inside the payload.
        ReporterProxy.INSTANCE.report("biz_passport", "skyeye_" + eventType, reportType, "", payload.toString(), null);
    }

    /**
     * Same as report; success and failure differ only in the reportType given.
     */
    public static void reportSuccess(String eventType, String reportType, Map businessInfo) {
        report(eventType, reportType, businessInfo);
    }

    public static void reportFailure(String eventType, String reportType, Map businessInfo) {
        report(eventType, reportType, businessInfo);
    }

    private static String caller() {
        // stack[0] is this method and stack[1] its caller, so stack[2] is the code that called
        // logException() or report(). Through a wrapper such as recordException, it is that
        // wrapper. Empty when the VM gives a shorter trace.
        StackTraceElement[] stack = new Throwable().getStackTrace();
        return stack.length > 2 ? stack[2].toString() : "";
    }
}
