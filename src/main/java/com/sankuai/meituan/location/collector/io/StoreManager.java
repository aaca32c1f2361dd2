package com.sankuai.meituan.location.collector.io;

import android.content.Context;

import java.io.File;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The collector's record files: each is named by the time it was made, records go into the latest
 * one (currentFile, the last written), storeLock keeps one writer at a time in the process. A new
 * file means the one before it is complete, so the upload is asked for.
 */
public final class StoreManager {
    public static volatile File currentFile;
    public static final ReentrantLock storeLock = new ReentrantLock();

    private StoreManager() {
    }

    /** The file with the latest time name in dir, or null when it holds none. */
    public static File pickLatestFile(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        File latest = null;
        long latestTime = Long.MIN_VALUE;
        if (files != null) {
            for (File file : files) {
                long time = timeOf(file);
                if (file.isFile() && time > latestTime) {
                    latest = file;
                    latestTime = time;
                }
            }
        }
        return latest;
    }

    /** The time a record file was made, from its name; -1 for a name that is not a time. */
    public static long timeOf(File file) {
        try {
            return Long.parseLong(file.getName());
        } catch (NumberFormatException e) {
            return -1L;
        }
    }

    public static void onNewFileCreated(Context context) {
        CollectorFileManager.getInstance(context).schedule(true);
    }
}
