package com.meituan.passport.interceptor;

/** Reads a lazily made value the way a Kotlin "by lazy" property does. */
public final class DelegateUtils {
    private DelegateUtils() {
    }

    public static Object getLazyValue(kotlin.Lazy<?> lazy, Object property) {
        // The first call makes the value; later calls return that same value.
        return lazy.getValue();
    }
}
