/*
 * Parses a server reply body as JSON into a success flag, a code and an optional task id, with the
 * code defaulting to -1.
 */
package com.dianping.networklog;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApiResponse {
    public int code;
    public String taskId;
    public boolean success;

    public static ApiResponse parse(byte[] bytes) {
        ApiResponse response = new ApiResponse();
        response.code = -1;
        if (bytes != null) {
            // Decoded with the platform default charset.
            String text = new String(bytes);
            // A JSON error ends parsing silently and keeps the fields already set; valid outer
            // JSON with unparsable data text keeps success and code but leaves taskId null.
            try {
                JSONObject json = new JSONObject(text);
                response.success = json.optBoolean("success");
                // A missing code falls back to 0 on success and -1 otherwise.
                response.code = json.optInt("code", response.success ? 0 : -1);
                text = json.optString("data");
                if (!TextUtils.isEmpty(text)) {
                    response.taskId = new JSONObject(text).optString("taskid", null);
                }
            } catch (JSONException ignored) {
            }
        }
        return response;
    }
}
