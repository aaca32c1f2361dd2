package com.caverock.androidsvg;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in under the short name kitefly's non-real-time reporter (LogBatchManager) keeps its
 * upload lock state in: a_3 the reporter, b_3 the context, c_3 the cross-process file lock
 * (com.xiaomi.push.f), d_3 the status (0 free, 1 taking, 2 held, 3 waiting to retry, 4 held with
 * another flush asked), e_3 whether a retry is scheduled, f_3 the retry task.
 */
public final class y0 {
    public Object a_3;
    public Object b_3;
    public Object c_3;
    public Object d_3;
    public Object e_3;
    public Object f_3;

    /**
     * Called when the store had nothing to upload: false when another flush was asked meanwhile
     * (the lock stays held and the reporter looks again), else the lock is let go and true.
     */
    public boolean x0() {
        AtomicInteger status = (AtomicInteger) d_3;
        if (status.compareAndSet(4, 2)) {
            return false;
        }
        ((com.xiaomi.push.f) c_3).release();
        status.set(0);
        return true;
    }

    /**
     * True while the lock is being taken or waits for a retry (status 1 or 3): the retry then
     * uploads; while it is held (2 or 4) the reporter looks for more stored logs itself.
     */
    public boolean isLocked() {
        int status = ((AtomicInteger) d_3).get();
        return status == 1 || status == 3;
    }
}
