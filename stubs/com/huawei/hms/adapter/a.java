package com.huawei.hms.adapter;

import android.util.Log;

/**
 * Stand-in for a minified shared helper class; u logs a caught exception after the given prefix.
 */
public final class a {
    private a() {
    }

    public static void u(Throwable e, StringBuilder prefix) {
        prefix.append(e == null ? null : e.getMessage());
        Log.d("LocateSdk", prefix.toString());
    }
}
