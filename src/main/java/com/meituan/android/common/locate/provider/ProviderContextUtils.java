package com.meituan.android.common.locate.provider;

import android.content.Context;

/** The application context behind a context, or null when it has none. */
public final class ProviderContextUtils {
    private ProviderContextUtils() {
    }

    public static Context resolve(Context context) {
        // Returning the application context means a kept reference doesn't hold an activity.
        return context == null ? null : context.getApplicationContext();
    }
}
