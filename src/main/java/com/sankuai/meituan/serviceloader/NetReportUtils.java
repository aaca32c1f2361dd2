package com.sankuai.meituan.serviceloader;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helpers and shared state for the metrics network reports: header lookup, number entries and the
 * network-type cache time.
 */
public abstract class NetReportUtils {

    /** How long a read network type is reused, as the report-period setting gives it. */
    public static volatile long networkTypeCacheTime;

    /** -1 until the first shark extra is seen, then 1 (0 if that failed). */
    public static volatile int sharkExtraFlag = -1;

    /** The first value of the header (name compared ignoring case), or defaultValue. */
    public static String getHeader(Map<String, List<String>> headers, String name, String defaultValue) {
        // A null map or name gives the default rather than failing.
        if (headers == null || name == null) {
            return defaultValue;
        }
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            // Entries are checked in the map's order. An entry with a null or empty list is passed
            // over, so a later matching key can still answer.
            if (name.equalsIgnoreCase(entry.getKey()) && entry.getValue() != null && !entry.getValue().isEmpty()) {
                return entry.getValue().get(0);
            }
        }
        return defaultValue;
    }

    /**
     * Any JSONException is swallowed, and the object is then left without the entry.
     */
    public static void putNumber(JSONObject json, String key, long value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    /**
     * A NaN or infinite value makes put throw; it is ignored and the key is not written.
     */
    public static void putNumber(JSONObject json, String key, double value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }
}
