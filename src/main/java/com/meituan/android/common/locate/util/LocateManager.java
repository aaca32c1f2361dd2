package com.meituan.android.common.locate.util;

import android.os.Handler;
import android.os.HandlerThread;

import java.io.File;
import java.io.IOException;

/**
 * The location SDK's worker thread: tasks posted here run one after another off the main thread.
 */
public final class LocateManager {
    private static volatile LocateManager instance;
    public final Handler handler;

    private LocateManager() {
        HandlerThread thread = new HandlerThread("locate_manager");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static LocateManager getInstance() {
        if (instance == null) {
            synchronized (LocateManager.class) {
                if (instance == null) {
                    instance = new LocateManager();
                }
            }
        }
        return instance;
    }

    public static LocateManager instance() {
        return getInstance();
    }

    public boolean post(Runnable task) {
        return handler.post(task);
    }

    /** Deletes everything inside the directory, keeping the directory itself. */
    public static void clearDirectory(File directory) throws IOException {
        File[] files = directory == null ? null : directory.listFiles();
        if (files == null) {
            throw new IOException("not a readable directory: " + directory);
        }
        for (File file : files) {
            if (file.isDirectory()) {
                clearDirectory(file);
            }
            if (!file.delete()) {
                throw new IOException("failed to delete " + file);
            }
        }
    }
}
