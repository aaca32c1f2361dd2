package com.meituan.android.common.locate.provider;

import android.view.Choreographer;

import com.meituan.metrics.laggy.respond.LaggyResponseState;

/**
 * A task whose kind selects what it runs, in the kinds its callers use: 21 starts a laggy-response
 * measurement's frame watch, posting the state's first frame callback to the Choreographer.
 */
public final class DispatchCallback implements Runnable {

    public final int kind;
    public final Object target;

    public DispatchCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            // Every kind ends here, so the target must be a LaggyResponseState or the cast throws.
            default:
                Choreographer.getInstance().postFrameCallback(((LaggyResponseState) target).postFrameTask);
        }
    }
}
