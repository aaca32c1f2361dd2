package com.dianping.nvtunnelkit.utils;

import android.content.Context;

/** The tunnel kit's application context, seeded once by the first pike component built. */
public final class AppContextHolder {
    /**
     * Volatile, so a context set on one thread is seen by the others; null until seeded.
     */
    public static volatile Context context;

    private AppContextHolder() {
    }
}
