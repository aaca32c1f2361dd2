package com.meituan.android.common.locate.repo.request;

import com.meituan.android.common.locate.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** Completes a request body with the device and request parts every locate request carries. */
public final class GearsRequestBody {
    private GearsRequestBody() {
    }

    public static void fillRequest(JSONObject body) {
        // Both parts share one try. A JSONException from the device part is logged, the request
        // part is skipped, and the body is left partly filled.
        try {
            RequestDataBuilder.putDeviceInfo(body);
            RequestDataBuilder.putRequestInfo(body);
        } catch (JSONException e) {
            LogUtils.log(e);
        }
    }
}
