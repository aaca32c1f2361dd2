package com.meituan.android.common.utils.mtguard.MTGLog;

import android.util.Log;

/**
 * The security SDK's log.
 */
public final class MTGuardLog {
    /**
     * Logged at info level under the "MTGuard" tag; nothing else is done with it.
     */
    public static void setLogan(String message) {
        Log.i("MTGuard", message);
    }

    public static void setErrorLogan(Throwable error) {
        Log.e("MTGuard", "error", error);
    }
}
