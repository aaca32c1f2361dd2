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

    /** Whether the app is a debuggable build. */
    public static boolean h(Context context) {
        return (context.getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** Whether verbose logging is on (never, in this stand-in). */
    public static boolean g() {
        return false;
    }

    /** Whether this is a Xiaomi ROM; no other ROM runs the push service. */
    public static boolean n() {
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /** The ROM region: 2 outside China, 1 otherwise. */
    public static int i() {
        return 1;
    }

    /** Loads a class of the app by name (the push SDK's manifest checks load its receivers). */
    public static Class<?> c(Context context, String name) throws ClassNotFoundException {
        return Class.forName(name, false, context.getClassLoader());
    }
}
