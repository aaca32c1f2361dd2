package com.meituan.android.common.locate.repo.request;

import com.meituan.android.common.locate.platform.logs.LocateLogger;

/** The request layer's debug log; it hands on to the locate logger. */
public final class a {
    public static void z(String message) {
        LocateLogger.debug(message);
    }
}
