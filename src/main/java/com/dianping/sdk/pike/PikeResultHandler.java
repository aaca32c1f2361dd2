/*
 * Routes Pike callback outcomes to one of two targets, chosen by mode. Mode 0 treats the target as
 * a TaskRunnable wrapping a PikeListener and drives its authentication. On success it resets the
 * counters and marks the client authenticated. On failure it either ends in the Fail state or
 * schedules a delayed retry of the listener's authTask. Any other mode treats the target as a
 * ChildViewHelper, whose auxData is a queue of pending entries and whose stream is the runnable
 * that processes them. There, success advances the queue and failure reposts the runnable with a
 * growing delay.
 */
package com.dianping.sdk.pike;

import com.dianping.nvtunnelkit.core.TaskScheduler;
import com.dianping.sharkpush.ChildViewHelper;
import com.sankuai.meituan.location.collector.utils.TaskRunnable;

import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.O;

import java.util.LinkedList;

public final class PikeResultHandler implements PikeCallback {
    /**
     * 0 selects the listener authentication path; every other value selects the queue path.
     */
    public final int mode;
    public final Object target;

    public PikeResultHandler(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onSuccess(String serviceName) {
        switch (mode) {
            case 0:
                TaskRunnable task = (TaskRunnable) target;
                ((PikeListener) task.taskTarget).authInProgress.set(false);
                ((PikeListener) task.taskTarget).failCount.set(0);
                ((PikeListener) task.taskTarget).authState.set(PikeState.Success);
                PikeListener.notifyStateChanged((PikeListener) task.taskTarget);
                ((PikeListener) task.taskTarget).successCount.incrementAndGet();
                // Only the first success counted by successCount is reported; later successes
                // update the state without reporting.
                if (((PikeListener) task.taskTarget).successCount.get() == 1) {
                    PikeListener.reportResult(((PikeListener) task.taskTarget), (String) ((PikeListener) task.taskTarget).params.key);
                }
                ((PikeListener) task.taskTarget).client.setAuthenticated(true);
                break;
            default:
                ChildViewHelper cvh = ((ChildViewHelper) target);
                // Removes the finished head under the queue's lock; a further waiting entry is
                // started next.
                synchronized ((LinkedList) cvh.auxData) {
                    if (((LinkedList) cvh.auxData).size() > 0) {
                        ((LinkedList) cvh.auxData).poll();
                        if (((LinkedList) cvh.auxData).peek() != null) {
                            TaskScheduler.DEFAULT.postDelayed((TaskRunnable) cvh.stream, 0L);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public final void onFailed(int code, String reason) {
        switch (mode) {
            case 0:
                TaskRunnable task = (TaskRunnable) target;
                ((PikeListener) task.taskTarget).authInProgress.set(false);
                // Code -60 is terminal: no retry is scheduled, and the listener moves to Fail and
                // is reported.
                if (code == -60) {
                    ((PikeListener) task.taskTarget).authState.set(PikeState.Fail);
                    PikeListener.notifyStateChanged((PikeListener) task.taskTarget);
                    ((PikeListener) task.taskTarget).handleAuthFail();
                    PikeListener.reportResult(((PikeListener) task.taskTarget), (String) ((PikeListener) task.taskTarget).params.key);
                } else {
                    ((PikeListener) task.taskTarget).failCount.incrementAndGet();
                    // failCount grows with each non-terminal failure and onSuccess resets it; the
                    // cap at 10 bounds the delay, so a 14th failure still uses retryCount 10.
                    int retryCount = ((PikeListener) task.taskTarget).failCount.get();
                    if (retryCount > 10) {
                        retryCount = 10;
                    }
                    long interval = 1000L * O.q(retryCount);
                    TaskScheduler.DEFAULT.postDelayed(((PikeListener) task.taskTarget).authTask, interval);
                    // From the third consecutive failure on, the client is also marked
                    // unauthenticated while the retry waits.
                    if (retryCount >= 3) {
                        ((PikeListener) task.taskTarget).client.setAuthenticated(false);
                    }
                }
                break;
            default:
                ChildViewHelper cvh = (ChildViewHelper) target;
                // The queue's retry counter is incremented before use and capped at 10 in the same
                // way, so a first failure delays by 1000 ms times O.q(1).
                if (++cvh.state > 10) {
                    cvh.state = 10;
                }
                long interval = 1000L * O.q(cvh.state);
                TaskScheduler.DEFAULT.postDelayed((TaskRunnable) cvh.stream, interval);
                break;
        }
    }
}
