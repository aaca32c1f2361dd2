package com.xiaomi.mipush.sdk;

import android.content.Context;

/** Stand-in for a minified class of the Xiaomi push SDK (not served), written from the callers in BackgroundTask. */
public class o {
    private static o instance;
    /** The app's registration (n). */
    public Object b;

    public static synchronized o b(Context context) {
        if (instance == null) {
            instance = new o();
            instance.a_3 = context;
            n registration = new n();
            registration.a_3 = context.getSharedPreferences("mipush", 4).getString("appId", null);
            instance.b = registration;
        }
        return instance;
    }

    // The registration steps of metrics' traffic TaskRunnable: a_3 the context, a the preferences,
    // c clears the stored registration, e stores a new app id, key and secret.
    public Object a_3;

    public static android.content.SharedPreferences a(Context context) {
        return context.getSharedPreferences("mipush", 0);
    }

    public void c() {
        b = new n();
        if (a_3 != null) {
            a((Context) a_3).edit().clear().apply();
        }
    }

    public void e(String appId, String appKey, String secret) {
        n registration = (n) b;
        registration.a_3 = appId;
        registration.d = appKey;
        registration.h = secret;
        registration.g = true;
        if (a_3 != null) {
            a((Context) a_3).edit().putString("appId", appId).putString("appToken", appKey).putString("regSec", secret).apply();
        }
    }
}
