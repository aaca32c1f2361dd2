package com.meituan.android.common.locate.util;

import java.util.concurrent.Callable;
import java.util.function.Consumer;

/**
 * A lazy value that is made off the caller's thread and then handed to a listener
 * (TaskRunnable2 kind 3 makes it, ActionTask kind 11 calls notifyResult).
 */
public class CallbackHelper extends LazyValue {
    private final Consumer<Object> listener;

    public CallbackHelper(Callable<?> source, Consumer<Object> listener) {
        super(source);
        this.listener = listener;
    }

    /**
     * Runs the listener on the caller's thread; the result is not stored as the lazy value.
     */
    public void notifyResult(Object result) {
        listener.accept(result);
    }
}
