package com.meituan.met.mercury.load.core;

import java.util.concurrent.CopyOnWriteArrayList;

/** A load's parameters, told about each failure: its type, the cause, and whether no callback heard it. */
public class DDLoadParams {
    /**
     * Copy-on-write, so loader threads can add failures while another thread reads the list.
     */
    public final CopyOnWriteArrayList<Exception> failures = new CopyOnWriteArrayList<>();
    public volatile int lastFailType;
    public volatile boolean lastFailUnheard;

    /**
     * The two volatile fields are written separately. A reader may see the type of one failure and
     * the flag of another.
     */
    public void onFail(int type, Exception exception, boolean noCallback) {
        lastFailType = type;
        lastFailUnheard = noCallback;
        failures.add(exception);
    }
}
