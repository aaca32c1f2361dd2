package com.xiaomi.push;

import android.content.Context;

/** Stand-in for a minified class of the Xiaomi push SDK (not served), written from the callers in BackgroundTask. */
public class D {
    private final Context context;

    private D(Context context) {
        this.context = context;
    }

    public static D a(Context context) {
        return new D(context);
    }

    /** Stores a time in the "mipush_extra" preferences. */
    public void b(String key, long value) {
        context.getSharedPreferences("mipush_extra", 4).edit().putLong(key, value).apply();
    }
}
