package com.meituan.android.cipstorage;

import android.content.Context;

import java.io.Closeable;

/**
 * A file of the storage center with its last written text kept in memory.
 */
public final class CachedFile {
    public final Context context;
    public final String path;
    public boolean cachedNull;
    public String cachedValue;

    public CachedFile(Context context, String path) {
        this.context = context;
        this.path = path;
    }

    public static void closeQuietly(Closeable closeable) {
        // A null closeable is skipped and close failures are dropped, so this never throws.
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
