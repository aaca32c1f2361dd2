package com.xiaomi.push;

import android.content.Context;
import android.os.Build;

/**
 * Stand-in for a minified class of the Xiaomi push SDK (not served), written from the callers in
 * OneIdCache.fetchBucket and the push provider: the SDK's context a_3, and the system facts its
 * bucket request carries.
 */
public final class q2 {
    public static Context a_3;

    /** The OS version text. */
    public static String o() {
        return Build.VERSION.RELEASE + "-" + Build.VERSION.INCREMENTAL;
    }

    /** The device's region code number (0 for the default region). */
    public static Integer a() {
        return 0;
    }
}
