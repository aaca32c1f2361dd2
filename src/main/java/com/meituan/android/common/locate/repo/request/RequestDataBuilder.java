package com.meituan.android.common.locate.repo.request;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the device and request parts of a gears request body.
 */
public final class RequestDataBuilder {
    private RequestDataBuilder() {
    }

    public static void putDeviceInfo(JSONObject body) throws JSONException {
        body.put("os", "android");
        // String.valueOf puts the text "null" for an unset MODEL or BRAND, so those keys are
        // always present.
        body.put("os_version", String.valueOf(Build.VERSION.SDK_INT));
        body.put("model", String.valueOf(Build.MODEL));
        body.put("brand", String.valueOf(Build.BRAND));
    }

    /** The gears task calls it without a handler: a failed put (it cannot fail for these values) is dropped. */
    public static void putRequestInfo(JSONObject body) {
        try {
            // For org.json, a null value removes the key, so an unset time or id leaves its key
            // out.
            body.put("request_time", RequestParams.requestTime);
            body.put("request_id", RequestParams.requestId);
        } catch (JSONException ignored) {
        }
    }
}
