package com.sankuai.meituan.serviceloader;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Logs a config request and its result in debug builds.
 */
public final class RequestLogger {
    public static void logRequest(Context context, String method, String key, String source, String os, long time,
                                  String token, String url, Map params, Map result) {
        // Context and token are not logged; params and result print by toString, so null ones show
        // as "null".
        Log.d("RequestLogger", method + " " + url + " key=" + key + " source=" + source + " os=" + os
                + " time=" + time + " params=" + params + " result=" + result);
    }
}
