/*
 * Runs one of two kinds of work under the TimeoutTask watcher, chosen by the constructor through
 * the type field. Type 0 drains a BaseReporter's queue and re-posts its pending task while items
 * remain. Type 1 drives a retry state machine kept in the atomic fields of the y0 target, either
 * uploading stored logs or posting a delayed retry. Each path changes the shared scheduling or
 * retry state only while holding a lock.
 */
package com.meituan.android.common.kitefly;

import com.caverock.androidsvg.y0;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class ConsumerTask extends TimeoutTask {
    public final int type;
    public final Object target;

    /**
     * This is a type 1 task: the watcher label uses the reporter, while the work acts on the
     * sender's fields.
     */
    public ConsumerTask(y0 sender, LogBatchManager reporter) {
        super(reporter, "sender-retry");
        this.type = 1;
        this.target = sender;
    }

    public ConsumerTask(BaseReporter consumer) {
        super(consumer, "Consumer#doWork");
        this.type = 0;
        this.target = consumer;
    }

    @Override
    public final void doWork() {
        switch(this.type) {
            case 0:
                try {
                    // Errors from draining go to the reporter's error handler instead of leaving
                    // run(), so the finally block still reschedules.
                    BaseReporter.consumeQueue((BaseReporter)this.target);
                } catch (Throwable error) {
                    ((BaseReporter)this.target).errorHandler.handle(error, (String)null);
                } finally {
                    // Reschedule the consumer while work is still queued.
                    synchronized(((BaseReporter)this.target).lock) {
                        ((BaseReporter)this.target).scheduled = false;
                        // The flag is cleared and then set again only when items remain, so it
                        // stays true only while another post of pendingTask is outstanding.
                        if (((BaseReporter)this.target).pending.size() > 0) {
                            ((BaseReporter)this.target).scheduled = true;
                            ((BaseReporter)this.target).post(((BaseReporter)this.target).pendingTask);
                        }
                    }
                }
                break;
            case 1:
                synchronized(this.target) {
                    // State 3 means waiting for a retry; 1 while checking, 2 once ready.
                    if (((AtomicInteger)((y0)this.target).d_3).compareAndSet(3, 1)) {
                        try {
                            // If the check passes, the state becomes 2 and stored logs are
                            // uploaded; otherwise the state goes back to 3 and a retry is posted
                            // after 3000 ms.
                            if (((com.xiaomi.push.f)((y0)this.target).c_3).g()) {
                                ((AtomicInteger)((y0)this.target).d_3).set(2);
                                ((LogBatchManager)((y0)this.target).a_3).uploadStoredLogs();
                            } else {
                                ((AtomicInteger)((y0)this.target).d_3).set(3);
                                // e_3 guards the delayed post, and it is reset to false at the end
                                // of this block so a later run can post again.
                                if (((AtomicBoolean)((y0)this.target).e_3).compareAndSet(false, true)) {
                                    ((LogBatchManager)((y0)this.target).a_3).postDelayed((ConsumerTask)((y0)this.target).f_3, 3000L);
                                }
                            }
                        } catch (IOException e) {
                            // An IOException from the check is handled like a pass: the state
                            // becomes 2 and the upload still runs.
                            e.printStackTrace();
                            ((AtomicInteger)((y0)this.target).d_3).set(2);
                            ((LogBatchManager)((y0)this.target).a_3).uploadStoredLogs();
                        }
                    }

                    ((AtomicBoolean)((y0)this.target).e_3).set(false);
                }
        }

    }
}
