package com.meituan.android.common.locate.wifi;

import android.app.Activity;

/**
 * Small checks the SDKs share: whether an activity can still show UI, and whether an optional
 * class is present.
 */
public final class ServerUrls {
    /** Where the one id tasks register and update ids; a setting may point it elsewhere. */
    public static String baseUrl = "https://oneid.example/";

    private ServerUrls() {
    }

    /** True when the activity is finishing or destroyed, so no dialog may be shown on it. */
    public static boolean isBlocked(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /** True when there is no activity, or it is finishing or destroyed. */
    public static boolean isUnavailable(Activity activity) {
        return isBlocked(activity);
    }

    /** The class of that name, or null when the app does not hold it. */
    public static Class<?> findClass(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable e) {
            return null;
        }
    }
}
