package com.huawei.hms.adapter;

import android.util.Log;

/**
 * Stand-in for a minified shared helper class; u logs a caught exception after the given prefix;
 * k gives the login SDK's monitoring module for a scene name (null for a scene with none).
 */
public final class a {
    private a() {
    }

    public static void u(Throwable e, StringBuilder prefix) {
        prefix.append(e == null ? null : e.getMessage());
        Log.d("LocateSdk", prefix.toString());
    }

    public static com.meituan.passport.exception.skyeyemonitor.module.SkyeyeModule k(String scene) {
        switch (scene) {
            case "outer_request":
                return new com.meituan.passport.exception.skyeyemonitor.module.CaptchaModule();
            default:
                return null;
        }
    }

    /** A one-entry map (Kotlin's mapOf(key to value)). */
    public static <K, V> java.util.Map<K, V> p(K key, V value) {
        return java.util.Collections.singletonMap(key, value);
    }
}
