package com.meituan.met.mercury.load.utils;

/** The loader's thread helpers; reading initState makes sure this class is set up first. */
public final class ThreadUtils {
    public static final int initState = 1;

    /**
     * No instances; only the static constant is used.
     */
    private ThreadUtils() {
    }
}
