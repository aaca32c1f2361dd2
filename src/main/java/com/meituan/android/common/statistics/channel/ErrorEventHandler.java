/*
 * Removes NaN and infinite floating-point values from event JSON. rebuildEventJson replaces the
 * event's "val_lab" object with a copy that drops such values at any depth of nested objects. It
 * collects the dropped keys and reports them through LxMonitorManager together with the event's
 * "nt", "val_cid" and "val_bid". rebuildMMPEnvironment returns a copy of an environment object
 * without such top-level values. Both are used through a lazily created singleton.
 */
package com.meituan.android.common.statistics.channel;

import com.meituan.android.common.statistics.cat.LxMonitorManager;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 错误事件处理
 */
public class ErrorEventHandler {
    private ErrorEventHandler() {
    }

    public static ErrorEventHandler getInstance() {
        return ErrorEventHandlerHolder.INSTANCE;
    }

    /**
     * Only boxed Double and Float are checked; integers, strings, null and other types count as
     * valid.
     */
    private boolean isInvalidNumber(Object obj) {
        if (obj instanceof Double) {
            Double value = (Double) obj;
            return value.isNaN() || value.isInfinite();
        } else if (obj instanceof Float) {
            Float value = (Float) obj;
            return value.isNaN() || value.isInfinite();
        }
        return false;
    }

    /**
     * Nested objects are rebuilt recursively into one flat key list. For
     * {"a":NaN,"b":{"c":Infinity,"d":1}} the result is {"b":{"d":1}} and the list becomes
     * ["a","c"]. Values inside JSONArrays are not examined, and an exception mid-loop returns the
     * part built so far.
     */
    private JSONObject rebuildValLabJson(JSONObject valLab, JSONArray invalidKeyArray) {
        JSONObject result = new JSONObject();
        try {
            for (Iterator<String> it = valLab.keys(); it.hasNext(); ) {
                String key = it.next();
                Object value = valLab.opt(key);
                if (value instanceof JSONObject) {
                    value = rebuildValLabJson((JSONObject) value, invalidKeyArray);
                } else if (isInvalidNumber(value)) {
                    invalidKeyArray.put(key);
                    continue;
                }
                result.put(key, value);
            }
        } catch (Exception ignored) {
        }
        return result;
    }

    /**
     * The parameter receives the whole event, so the three ids are read from its top level, not
     * from val_lab.
     */
    private static void sendValLabError(JSONObject valLab, JSONArray invalidKeyArray) {
        LxMonitorManager.getInstance().sendValLabError(
                valLab.optString("nt"),
                valLab.optString("val_cid"),
                valLab.optString("val_bid"),
                invalidKeyArray
        );
    }

    /**
     * 寻址val_lab中所有key为异常的数字类型的变量
     */
    public JSONObject rebuildEventJson(JSONObject buyEvent) {
        // Null or empty events are returned as they are, and nothing is reported.
        if (buyEvent == null || buyEvent.length() == 0) {
            return buyEvent;
        }
        JSONArray invalidKeyArray = new JSONArray();

        try {
            JSONObject valLab = buyEvent.optJSONObject("val_lab");
            if (valLab != null) {
                // The event is changed in place, and the same instance is returned.
                buyEvent.put("val_lab", rebuildValLabJson(valLab, invalidKeyArray));
            }
            // Reported whether or not any key was found, so the array may be empty.
            sendValLabError(buyEvent, invalidKeyArray);
        } catch (Exception ignored) {
        }
        return buyEvent;
    }

    /**
     * 寻址Environment中值为异常的数字类型的变量
     */
    public JSONObject rebuildMMPEnvironment(JSONObject environmentJsonObj) {
        // Returns a new object and leaves the input unchanged. Only top-level values are checked,
        // e.g. {"x":1.5,"y":NaN} becomes {"x":1.5}.
        if (environmentJsonObj == null) {
            return null;
        }
        JSONObject resultJsonObject = new JSONObject();
        try {
            for (Iterator<String> it = environmentJsonObj.keys(); it.hasNext();) {
                String key = it.next();
                if (key != null) {
                    Object value = environmentJsonObj.opt(key);
                    if (!isInvalidNumber(value)) {
                        resultJsonObject.put(key, value);
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return resultJsonObject;
    }

    public static class ErrorEventHandlerHolder {
        private static final ErrorEventHandler INSTANCE = new ErrorEventHandler();

        private ErrorEventHandlerHolder() {
        }
    }
}
