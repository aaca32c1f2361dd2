package com.meituan.passport.interceptor;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/** Values made by their supplier on first access, under the thread-safety mode the caller names (the stdlib's lazy). */
public final class InterceptorUtils {
    private InterceptorUtils() {
    }

    @SuppressWarnings("unchecked")
    public static Lazy<Object> lazy(LazyThreadSafetyMode mode, kotlin.jvm.functions.Function0<?> supplier) {
        // An unchecked cast: the supplier's result is handed out as Object, with no type check
        // here.
        return LazyKt.lazy(mode, (kotlin.jvm.functions.Function0<Object>) supplier);
    }
}
