package com.dianping.titans.js;

import org.json.JSONObject;

/**
 * One bridge call from a page: the method, its arguments and the id its result is returned under.
 */
public class JsBean {
    public String method;
    public JSONObject argsJson;
    public String callbackId;

    /**
     * Reads a call message of the form {"method": ..., "args": {...}, "callbackId": ...}.
     */
    public static JsBean parse(String message) throws org.json.JSONException {
        // Text that is not a JSON object throws JSONException.
        JSONObject json = new JSONObject(message);
        JsBean bean = new JsBean();
        // optString gives "" for a missing method or callbackId; argsJson is null when args is
        // missing or not an object.
        bean.method = json.optString("method");
        bean.argsJson = json.optJSONObject("args");
        bean.callbackId = json.optString("callbackId");
        return bean;
    }
}
