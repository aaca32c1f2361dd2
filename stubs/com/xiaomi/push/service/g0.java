package com.xiaomi.push.service;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for a minified class of the Xiaomi push SDK (not served), written from its caller in
 * the push service's message handler (request 18 answers the region under "xmsf_region"): a(context)
 * is the one region holder, b() the region the push service keeps, empty until one is stored.
 */
public final class g0 {
    private static g0 instance;
    private final SharedPreferences prefs;

    private g0(Context context) {
        prefs = context.getSharedPreferences("mipush_region", Context.MODE_PRIVATE);
    }

    public static synchronized g0 a(Context context) {
        if (instance == null) {
            instance = new g0(context.getApplicationContext());
        }
        return instance;
    }

    public String b() {
        return prefs.getString("region", "");
    }
}
