package com.xiaomi.push;

/**
 * Stand-in for a minified class of the Xiaomi push SDK (not served): a records whether the push
 * service's periodic wake-up job is scheduled; b sets it.
 */
public final class C0 {
    public static volatile boolean a;

    private C0() {
    }

    public static void b(boolean scheduled) {
        a = scheduled;
    }
}
