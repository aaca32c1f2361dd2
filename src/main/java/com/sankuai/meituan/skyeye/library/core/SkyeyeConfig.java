package com.sankuai.meituan.skyeye.library.core;

import android.util.Log;

import java.util.Map;

/**
 * The monitoring SDK's reports of a module's outcome; here they go to the log.
 */
public final class SkyeyeConfig {
    private SkyeyeConfig() {
    }

    public static void reportFailure(String module, String tag, Map<String, Object> details) {
        Log.w("Skyeye", module + "/" + tag + " failed " + details);
    }

    public static void logException() {
        Log.w("Skyeye", "exception", new Throwable());
    }
}
