/*
 * Runnable that dispatches on kind. Kind 0 runs one ReportConsumer pass, then reposts itself after
 * CONSUME_INTERVAL while pendingQueue has items; otherwise it clears isConsuming and schedules
 * stopTask if a stop was requested. Kind 1 runs a ConsumerVip batch and posts consumeTask again if
 * pendingReschedule was set in the meantime. Other kinds start lazy SLA loading on a
 * MainProcessKiteflyApi. For kinds 0 and 1, a throwable goes to the error reporter first, and the
 * follow-up step still runs in finally.
 */
package com.meituan.android.common.kitefly;

public final class WorkerTask implements Runnable {
    public final int kind; // 0: ReportConsumer, 1: ConsumerVip, otherwise MainProcessKiteflyApi
    public final Object target;

    public WorkerTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                try {
                    ReportConsumer.consumeOnce((ReportConsumer) target);
                } catch (Throwable t) {
                    try {
                        ((ReportConsumer) target).errorReporter.report(t, null);
                    } finally {
                        // 如果当前还有任务需要消费
                        synchronized (this) {
                            // This repeats the follow-up after a successful pass, so a throwing
                            // pass, or even a throwing report call, still reposts or releases
                            // isConsuming.
                            if (((ReportConsumer) target).pendingQueue.size() > 0) {
                                ((ReportConsumer) target).consumeExecutor.postDelayed(this, ReportConsumer.CONSUME_INTERVAL);
                            } else {
                                ((ReportConsumer) target).isConsuming.set(false); // 需要设置为false，下次重新调度
                                if (((ReportConsumer) target).isStopping.get()) { // 外部调用暂停的时候，需要停止消费
                                    ReportConsumer consumer = (ReportConsumer) target;
                                    consumer.schedule(consumer.stopTask, ReportConsumer.CONSUME_INTERVAL);
                                    ((ReportConsumer) target).isStopping.set(false);
                                }
                            }
                        }
                    }
                    return;
                }
                // The monitor is this WorkerTask object, not the consumer, so it only orders runs
                // of this same task instance.
                synchronized (this) {
                    if (((ReportConsumer) target).pendingQueue.size() > 0) {
                        ((ReportConsumer) target).consumeExecutor.postDelayed(this, ReportConsumer.CONSUME_INTERVAL);
                    } else {
                        ((ReportConsumer) target).isConsuming.set(false); // 需要设置为false，下次重新调度
                        if (((ReportConsumer) target).isStopping.get()) { // 外部调用暂停的时候，需要停止消费
                            ReportConsumer consumer = (ReportConsumer) target;
                            // isStopping is cleared right after stopTask is scheduled, so one stop
                            // request schedules stopTask once.
                            consumer.schedule(consumer.stopTask, ReportConsumer.CONSUME_INTERVAL);
                            ((ReportConsumer) target).isStopping.set(false);
                        }
                    }
                }
                break;
            case 1:
                ConsumerVip vip = (ConsumerVip) target;

                try {
                    // pendingReschedule is cleared before the batch, so a request arriving during
                    // consumeBatch is still true afterwards and causes exactly one more post.
                    vip.pendingReschedule.set(false);
                    ConsumerVip.consumeBatch(vip);
                } catch (Throwable t) {
                    try {
                        vip.exceptionReporter.report(t, null);
                    } finally {
                        vip.running.set(false);
                        if (vip.pendingReschedule.get()) {
                            vip.post(vip.consumeTask);
                        }

                    }
                    return;
                }

                // running is cleared before pendingReschedule is read, both here and in the
                // finally above.
                vip.running.set(false);
                if (vip.pendingReschedule.get()) {
                    vip.post(vip.consumeTask);
                }
                break;
            // 懒加载sla的信息
            default:
                MainProcessKiteflyApi api = (MainProcessKiteflyApi) target;
                api.logger.print("start load sla info");
                api.loadSlaInfo();
                break;
        }
    }
}
