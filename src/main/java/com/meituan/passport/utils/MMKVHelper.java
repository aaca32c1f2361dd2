package com.meituan.passport.utils;

import android.content.Context;

/**
 * Small resource and error helpers of the login SDK.
 */
public final class MMKVHelper {

    private MMKVHelper() {
    }

    public static int getColor(int colorRes, Context context) {
        return context.getResources().getColor(colorRes, context.getTheme());
    }

    public static void reportException(Class<?> source, Throwable exception) {
        LoginUtils.logPassport(source.getName(), "exception", String.valueOf(exception));
    }
}
