package com.meituan.passport.interceptor;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.p;

/**
 * Values made by their supplier on first access, once, under a lock (the stdlib's synchronized
 * lazy).
 */
public final class Lazies {
    private Lazies() {
    }

    public static p lazy(kotlin.jvm.functions.a supplier) {
        Lazy<Object> lazy = LazyKt.lazy(supplier);
        return new p() {
            @Override
            public Object getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }
}
