package com.meituan.metrics.util;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The hook that metrics installs around network calls it watches; while one is set, a watched
 * call hands its result to the hook instead of returning it as it is.
 */
public final class MetricsHooks {
    /**
     * An AtomicReference, so a hook set or cleared on one thread is seen by every thread; null
     * means no hook.
     */
    public static final AtomicReference<Object> hook = new AtomicReference<>();

    private MetricsHooks() {
    }
}
