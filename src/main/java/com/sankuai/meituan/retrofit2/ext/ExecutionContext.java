package com.sankuai.meituan.retrofit2.ext;

/**
 * The context of the retrofit call running on this thread, set for the length of one execute or
 * enqueue.
 */
public final class ExecutionContext {
    /**
     * Each thread sees only its own value; it must be removed when the call ends, or a pooled
     * thread keeps it.
     */
    public static final ThreadLocal<ExecutionContext> CURRENT = new ThreadLocal<>();
}
