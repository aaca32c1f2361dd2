package com.meituan.android.common.locate.provider;

import com.meituan.android.common.metricx.helpers.BackgroundListener;

/**
 * A task whose kind selects what it runs, in the kinds its callers use: 4 tells a background
 * listener the app is in the background (the AppBus's flush of a newly added listener), 5 throws
 * a caught Throwable again on the thread that runs it (SafeRunnable hands failures on this way, so
 * they reach that thread's uncaught-exception handling instead of the caller).
 */
public final class ProviderRunnable implements Runnable {

    /**
     * Kind 4 is the only kind that reads target as a BackgroundListener.
     */
    public final int kind;
    public final Object target;

    public ProviderRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4:
                ((BackgroundListener) target).onBackground();
                return;
            // Every kind but 4 takes target as a Throwable. A target of another type fails here
            // with a ClassCastException instead of being rethrown.
            default:
                Throwable failure = (Throwable) target;
                if (failure instanceof RuntimeException) {
                    throw (RuntimeException) failure;
                }
                if (failure instanceof Error) {
                    throw (Error) failure;
                }
                // run() cannot throw a checked Throwable as itself, so it leaves wrapped, with the
                // original as its cause.
                throw new RuntimeException(failure);
        }
    }
}
