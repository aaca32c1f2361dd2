/*
 * Timed work item for a ConsumerVip whose kind selects both the name given to TimeoutTask and the
 * work done. Kind 0 is the timeout path: it cancels the pending timeout, clears timeoutScheduled,
 * takes the pending batch, submits it if it holds anything, and schedules the next report. Kind 1
 * only schedules a report. Every other kind, including 2, runs the consumer's flush action and
 * then its stop action.
 */
package com.meituan.android.common.kitefly;

import java.util.LinkedList;
import java.util.concurrent.Future;

public final class ConsumerVipTask extends TimeoutTask {
    public final int kind; // 1: schedule, 2: OnStop, otherwise timeout
    public final ConsumerVip owner;

    public ConsumerVipTask(ConsumerVip vip, int kind) {
        super(vip, kind == 1 ? "ConsumerVIP#ScheduleReport" : (kind == 2 ? "ConsumerVIP#OnStop" : "ConsumerVIP#TimeOutAction"));
        this.kind = kind;
        owner = vip;
    }

    @Override
    public final void doWork() {
        switch (kind) {
            case 0:
                Future timeout = owner.timeoutFuture;
                if (timeout != null) {
                    // cancel(false) does not interrupt the timeout task if it is already running,
                    // and this code may itself be that task.
                    timeout.cancel(false);
                }

                owner.timeoutScheduled.set(false);
                LinkedList drained;
                // The list is swapped for a fresh one under the consumer's monitor rather than
                // cleared, so submit gets a batch no other thread can still append to.
                synchronized (owner) {
                    ConsumerVip vip = owner;
                    drained = vip.pendingLogs;
                    vip.pendingLogs = new LinkedList<>();
                }

                if (!drained.isEmpty()) {
                    owner.submit(drained);
                }
                owner.scheduleReport();
                break;
            case 1:
                owner.scheduleReport();
                break;
            default:
                ConsumerVip vip = owner;
                vip.flushAction.run();
                vip.onStopAction.run();
        }
    }
}
