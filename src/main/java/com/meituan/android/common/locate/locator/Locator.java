package com.meituan.android.common.locate.locator;

import com.meituan.android.common.locate.GotLocationListener;

/**
 * A location source the master locator starts and stops; it hands each fix to its listener.
 */
public abstract class Locator {
    /**
     * volatile so a listener set on one thread is seen where fixes arrive.
     */
    public volatile GotLocationListener listener;

    /** Starts locating; 0 when started, a negative code when it could not start. */
    public abstract int start();

    /**
     * Must be safe to call after a start that failed.
     */
    public abstract void stop();
}
