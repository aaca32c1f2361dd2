package com.meituan.android.common.statistics.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * JSON helpers of the analytics SDK: parse with a fallback, and turn maps and JSON into each other.
 */
public final class JsonUtil {
    private JsonUtil() {
    }

    /** The text as a JSON object, or fallback when it is empty or not an object. */
    public static JSONObject parseToJSONObject(String text, JSONObject fallback) {
        // Empty text gives the fallback at once instead of a parse failure.
        if (text == null || text.isEmpty()) {
            return fallback;
        }
        try {
            return new JSONObject(text);
        } catch (Exception e) {
            // Any parse failure, including text that is a JSON array, gives the fallback, which
            // may itself be null.
            return fallback;
        }
    }

    /** The array's items as strings; null for a null array. */
    public static String[] jsonArrToStringArr(JSONArray array) {
        if (array == null) {
            return null;
        }
        String[] strings = new String[array.length()];
        for (int i = 0; i < strings.length; i++) {
            // Each item becomes text, so a number 3 gives "3".
            strings[i] = array.optString(i);
        }
        return strings;
    }

    /** The object as a map, nested objects as maps and arrays as lists; null for null. */
    public static Map<String, Object> jsonObjectToMap(JSONObject json) {
        if (json == null) {
            return null;
        }
        HashMap<String, Object> map = new HashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, fromJson(json.opt(key)));
        }
        return map;
    }

    private static Object fromJson(Object value) {
        if (value instanceof JSONObject) {
            return jsonObjectToMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(fromJson(array.opt(i)));
            }
            return list;
        }
        // JSON null becomes Java null, so maps and lists never hold JSONObject.NULL.
        return value == JSONObject.NULL ? null : value;
    }

    /** The map as a JSON object (maps and lists inside become objects and arrays); null for null. */
    public static JSONObject mapToJSONObject(Map<String, ?> map) {
        return map == null ? null : new JSONObject(map);
    }

    /** The map as JSON text; "" for null. */
    public static String mapToJSONString(Map<String, ?> map) {
        // Null gives "", not "null" or "{}".
        return map == null ? "" : new JSONObject(map).toString();
    }

    /** A modifiable copy of the map; null for null. */
    public static HashMap<String, Object> convertToHashMap(Map<String, ?> map) {
        return map == null ? null : new HashMap<>(map);
    }

    /** Puts value under key unless it is null or empty. */
    public static void putStringIfNotEmpty(JSONObject json, String key, String value) {
        if (json == null || value == null || value.isEmpty()) {
            return;
        }
        try {
            // A failing put is ignored and leaves the object as it was.
            json.put(key, value);
        } catch (Exception ignored) {
        }
    }
}
