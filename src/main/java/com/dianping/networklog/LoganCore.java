package com.dianping.networklog;

import android.content.Context;

import java.io.File;

/**
 * The log's file side: where the day files are kept, files/logan, or the cache dir when that
 * can't be made.
 */
public final class LoganCore {

    private static final LoganCore INSTANCE = new LoganCore();

    public final LogFileStore fileStore = new LogFileStore();

    public static LoganCore getInstance() {
        return INSTANCE;
    }

    synchronized void open(Context context) {
        fileStore.primaryDir = new File(context.getFilesDir(), "logan");
        fileStore.fallbackDir = new File(context.getCacheDir(), "logan");
        // The primary dir counts only if it already exists or can be made now. Otherwise the cache
        // dir is made and used.
        fileStore.usePrimaryDir = fileStore.primaryDir.isDirectory() || fileStore.primaryDir.mkdirs();
        if (!fileStore.usePrimaryDir) {
            fileStore.fallbackDir.mkdirs();
        }
    }
}
