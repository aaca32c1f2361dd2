package com.android.meituan.multiprocess;

import android.content.Context;

/**
 * The application context the multiprocess transfers report with.
 */
public final class ContextHolder {
    /**
     * A static field that is not volatile. It stays null until something assigns it.
     */
    public static Context context;
}
