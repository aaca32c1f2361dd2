package com.meituan.android.common.locate.util;

import com.meituan.android.common.locate.model.GpsPoint;

import org.json.JSONException;
import org.json.JSONObject;

/** Writes locate models as request JSON. */
public final class LocationJsonUtils {
    private LocationJsonUtils() {
    }

    /**
     * Overwrites these four keys; a NaN or infinite value throws JSONException.
     */
    public static void putLocation(GpsPoint point, JSONObject json) throws JSONException {
        json.put("latitude", point.latitude);
        json.put("longitude", point.longitude);
        json.put("accuracy", point.accuracy);
        json.put("time", point.time);
    }
}
