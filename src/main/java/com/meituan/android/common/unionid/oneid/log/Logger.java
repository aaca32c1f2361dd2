package com.meituan.android.common.unionid.oneid.log;

/**
 * The logger a pike handler is made with: it logs for its target, the pike client, on whose
 * executor the handler's retries run (androidx.core.app.b kind 21).
 */
public class Logger {
    public final Object target;

    /**
     * The target is kept as given; any object, null included.
     */
    public Logger(Object target) {
        this.target = target;
    }
}
