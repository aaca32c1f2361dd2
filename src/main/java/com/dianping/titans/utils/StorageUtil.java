package com.dianping.titans.utils;

import android.content.Context;

/**
 * The values the host shares with its web pages and SDKs (the login SDK's join key, public key and
 * version, the masked SIM number), kept by key in the shared preferences file "titans_shared";
 * the mode is the file's opening mode.
 */
public final class StorageUtil {
    static final String SHARED_FILE = "titans_shared";

    private StorageUtil() {
    }

    public static void putSharedValue(Context context, String key, String value, int mode) {
        // apply updates memory at once and writes to disk later, so a read right after sees the
        // value even before it is saved.
        context.getSharedPreferences(SHARED_FILE, mode).edit().putString(key, value).apply();
    }

    public static String getSharedValue(Context context, String key) {
        // Null when the key was never stored.
        return context.getSharedPreferences(SHARED_FILE, Context.MODE_PRIVATE).getString(key, null);
    }
}
