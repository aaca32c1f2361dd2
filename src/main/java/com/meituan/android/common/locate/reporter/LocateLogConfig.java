package com.meituan.android.common.locate.reporter;

import android.content.Context;

/**
 * The location log settings; logSwitch 1 turns on logging of replayed cached fixes.
 */
public class LocateLogConfig {
    private static volatile LocateLogConfig instance;
    /**
     * Starts at 0, so replay logging stays off until something sets it to 1.
     */
    public volatile int logSwitch;

    /**
     * context is not used; every call returns the same object.
     */
    public static LocateLogConfig getInstance(Context context) {
        if (instance == null) {
            synchronized (LocateLogConfig.class) {
                if (instance == null) {
                    instance = new LocateLogConfig();
                }
            }
        }
        return instance;
    }
}
