/*
 * Builds "javascript:" URLs that fire a DOM CustomEvent on window, naming the action and putting
 * the payload in event.detail.
 */
package com.sankuai.titans.protocol.utils;

import android.text.TextUtils;

import org.json.JSONObject;

public class InjectJs {

    public static <T> String makeCustomEvent(JsCustomEvent<T> event) {
        // A null event or an empty action gives an empty string, not a script.
        if (event == null || TextUtils.isEmpty(event.getAction())) {
            return "";
        }
        T data = event.getData();
        // Non-string data is serialized with the Gson that keeps only @Expose fields, then quoted,
        // so the page receives detail as a JSON text string, not an object.
        String detail = data instanceof String
                ? quote(data)
                : quote(JsonUtils.getExcludeGson().toJson(event.getData()));
        return "javascript:window.dispatchEvent(new CustomEvent(" + quote(event.getAction()) + ", {detail: " + detail + "}));";
    }

    public static String makeCustomEvent(String action, String data) {
        return "javascript:window.dispatchEvent(new CustomEvent(" + quote(action) + ", {detail: " + quote(data) + "}));";
    }

    public static String makeCustomEvent(String action, JSONObject data) {
        // The JSONObject is inlined raw, so detail arrives as an object.
        return "javascript:window.dispatchEvent(new CustomEvent(" + quote(action) + ", {detail: " + data.toString() + "}));";
    }

    /**
     * String.valueOf turns null into "null", and JSONObject.quote escapes it into a valid JS
     * string literal.
     */
    private static String quote(Object value) {
        return JSONObject.quote(String.valueOf(value));
    }
}
