/*
 * Overrides p to schedule another attempt on the shared PikeClient: it resets the client's tunnel
 * and error state, counts the attempt, and posts a TaskRunnable tagged 24 that holds this
 * operation.
 */
package com.dianping.sdk.pike.service;

import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.P;
import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.Q;

import com.dianping.sdk.pike.PikeConfig;
import com.meituan.android.common.locate.locator.trigger.TaskRunnable;

public final class RetryDelayOperation extends Q {
    public final PikeClient pike;

    public RetryDelayOperation(PikeClient pikeClient) {
        super(0);
        this.pike = pikeClient;
    }

    @Override
    public final void p(int i) {
        PikeClient pikeClient = this.pike;
        pikeClient.clearState();
        pikeClient.tunnelOpen = false;
        pikeClient.lastError = null;
        // The counter is raised before the test, so with maxRetryCount 3 the call that brings it
        // to 4 stops here; while the holder's pending flag is true, scheduling goes on past the
        // limit.
        if (++pikeClient.retryCount > PikeConfig.maxRetryCount && !pikeClient.connection.holder.pending.get()) {
            P.B(pikeClient.logTag, "login beyond max times");
            return;
        }
        // code -64 retries at once, anything else after one second
        long j = i == -64 ? 0L : 1000L;
        pikeClient.scheduleDelayed(new TaskRunnable(24, this), j);
    }
}
