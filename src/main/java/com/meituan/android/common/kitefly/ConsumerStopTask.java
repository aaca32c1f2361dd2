/*
 * Runnable whose kind picks the action: kind 0 flushes stats and posts the owner's VIP consumer
 * start task back onto that consumer, and any other kind makes the owning TaskHost stop its
 * consumer.
 */
package com.meituan.android.common.kitefly;

public final class ConsumerStopTask implements Runnable {
    public final int kind;  // 0: restart the VIP consumer, otherwise stop

    public final TaskHost owner;

    public ConsumerStopTask(TaskHost host, int kind) {
        this.kind = kind;
        this.owner = host;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                KiteflyUtils.getInstance().flushStats();
                ConsumerVip consumer = this.owner.vipConsumer;
                consumer.post(consumer.startTask);
                break;
            default:
                this.owner.stopConsumer();
                break;
        }

    }
}
