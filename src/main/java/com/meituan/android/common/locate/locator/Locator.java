package com.meituan.android.common.locate.locator;

/**
 * A location source the master locator starts and stops.
 */
public abstract class Locator {
    /** Starts locating; the result code says how the start went. */
    public abstract int start();

    public abstract void stop();
}
