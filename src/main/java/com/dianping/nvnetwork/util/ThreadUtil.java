package com.dianping.nvnetwork.util;

import android.os.HandlerThread;
import android.os.Looper;

/**
 * The loopers the network stack posts to: the main one, and one shared background thread started
 * on first use.
 */
public abstract class ThreadUtil {
    public static volatile HandlerThread thread;

    public static Looper getMainLooper() {
        return Looper.getMainLooper();
    }

    public static Looper getLooper() {
        // Double-checked on a volatile field, so the thread is started only once. Other threads
        // see it only after it has started.
        if (thread == null) {
            synchronized (ThreadUtil.class) {
                if (thread == null) {
                    HandlerThread started = new HandlerThread("nvnetwork-util");
                    started.start();
                    thread = started;
                }
            }
        }
        // getLooper waits until the started thread has prepared its looper.
        return thread.getLooper();
    }
}
