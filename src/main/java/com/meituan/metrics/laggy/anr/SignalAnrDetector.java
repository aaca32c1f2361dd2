package com.meituan.metrics.laggy.anr;

/**
 * The ANR detector that the native signal handler drives; what it finds goes to its callback.
 */
public final class SignalAnrDetector {
    /**
     * Volatile, so a callback set on one thread is seen by the handler's thread; null until set.
     */
    public volatile AnrCallback anrCallback;
}
