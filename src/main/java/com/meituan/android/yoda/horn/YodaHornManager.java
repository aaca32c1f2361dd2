package com.meituan.android.yoda.horn;

import android.content.Context;

import com.meituan.android.common.metricx.helpers.AppContextHolder;

/**
 * Reaches the application context for remote-config work; its owner is kept for the caller that
 * built it.
 */
public final class YodaHornManager {

    public final Object owner;

    public YodaHornManager(Object owner) {
        this.owner = owner;
    }

    /**
     * The kind is boxed into owner, so getState gives its number as text, e.g. "3".
     */
    public YodaHornManager(int kind) {
        this.owner = kind;
    }

    /** The owner's state as its description reads (a connection: address and whether connected). */
    public String getState() {
        return String.valueOf(owner);
    }

    /**
     * Null until the app context holder has been filled.
     */
    public Context getContext() {
        return AppContextHolder.INSTANCE.context;
    }
}
