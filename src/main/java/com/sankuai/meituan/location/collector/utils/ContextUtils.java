package com.sankuai.meituan.location.collector.utils;

import android.content.Context;

/**
 * Small reads about the app the context belongs to.
 */
public final class ContextUtils {

    private ContextUtils() {
    }

    /** Where the app was installed from: the installer's package name, or "" when none is known. */
    public static String getSource(Context context) {
        try {
            String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            return installer == null ? "" : installer;
        } catch (Throwable e) {
            return "";
        }
    }
}
