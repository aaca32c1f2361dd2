package com.dianping.monitor.impl;

/**
 * The monitor SDK's static switch that the analytics SDK's monitor reads before it looks up the
 * host app's monitor service; nothing in this commit sets it.
 */
public final class d {
    /**
     * Volatile, so a write on one thread is seen by later reads on others.
     */
    public static volatile boolean a_3;

    private d() {
    }
}
