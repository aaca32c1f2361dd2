package com.xiaomi.push;

/** Stand-in for a minified class of the Xiaomi push SDK (not served), written from the callers in BackgroundTask. */
public final class s1 {
    /** Set while a tiny-data upload is pending. */
    public static boolean d;
}
