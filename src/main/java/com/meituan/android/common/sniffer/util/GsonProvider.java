package com.meituan.android.common.sniffer.util;

import com.google.gson.Gson;

/**
 * The plain Gson the sniffer reads and writes report data with, made once.
 */
public final class GsonProvider {
    /**
     * volatile so a thread that skips the lock never sees a partly built Gson.
     */
    private static volatile Gson gson;

    private GsonProvider() {
    }

    public static Gson getGson() {
        if (gson == null) {
            synchronized (GsonProvider.class) {
                // Checked again under the lock, so two threads racing past the first check still
                // make only one.
                if (gson == null) {
                    gson = GsonFactory.createPlainGson();
                }
            }
        }
        return gson;
    }
}
