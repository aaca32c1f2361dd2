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
            n registration = new n();
            registration.a_3 = context.getSharedPreferences("mipush", 4).getString("appId", null);
            instance.b = registration;
        }
        return instance;
    }
}
