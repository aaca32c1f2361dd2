package com.meituan.metrics.laggy.anr;

/**
 * One ANR: the main thread's stack, the whole trace, when it happened and how it was found.
 */
public final class AnrRecord {
    /**
     * All fields are public and unset until filled: strings null, numbers 0.
     */
    public String mainStack;
    public String trace;
    public long timestamp;
    public int type;
}
