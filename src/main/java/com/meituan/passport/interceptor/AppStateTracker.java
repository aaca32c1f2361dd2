package com.meituan.passport.interceptor;

/**
 * Since when (elapsed realtime, ms) the app has been in the background; -1 while it is in the
 * foreground, which is all the network router's background report needs to know.
 */
public final class AppStateTracker {
    /**
     * volatile: it is written and read on different threads without a lock.
     */
    public static volatile long backgroundSince = -1L;

    private AppStateTracker() {
    }
}
