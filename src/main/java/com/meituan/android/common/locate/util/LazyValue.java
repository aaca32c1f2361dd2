package com.meituan.android.common.locate.util;

import java.util.concurrent.Callable;

/** A value made on its first get() by its source; a failing source gives null and is tried again. */
public class LazyValue {
    private final Callable<?> source;
    /**
     * Volatile so the double-checked read sees a fully made value.
     */
    private volatile Object value;

    public LazyValue(Callable<?> source) {
        this.source = source;
    }

    public Object get() {
        if (value == null) {
            synchronized (this) {
                if (value == null) {
                    try {
                        // A null result, like a failure, leaves value null, so the source runs
                        // again on the next get().
                        value = source.call();
                    } catch (Exception e) {
                        LogUtils.log(e);
                    }
                }
            }
        }
        return value;
    }
}
