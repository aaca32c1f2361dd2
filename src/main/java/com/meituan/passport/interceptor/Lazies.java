package com.meituan.passport.interceptor;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * Values made by their supplier on first access, once, under a lock (the stdlib's synchronized
 * lazy) unless a mode says otherwise.
 */
public final class Lazies {
    private Lazies() {
    }

    public static Lazy<Object> lazy(kotlin.jvm.functions.Function0 supplier) {
        // SYNCHRONIZED: when several threads ask at once, the value is still made only once.
        return lazy(LazyThreadSafetyMode.SYNCHRONIZED, supplier);
    }

    /** The same under the given thread-safety mode (NONE: no lock, for single-thread callers). */
    public static Lazy<Object> lazy(LazyThreadSafetyMode mode, kotlin.jvm.functions.Function0 supplier) {
        return LazyKt.lazy(mode, supplier);
    }
}
