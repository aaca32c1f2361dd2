package com.dianping.networklog;

import android.os.Handler;

/**
 * The log upload's manager: its handler takes each upload's outcome as message 273 (arg1 the
 * log count, obj the result).
 */
public final class LogUploadManager {
    /**
     * Null until one is set.
     */
    public Handler handler;
}
