package com.meituan.android.common.kitefly;

import java.util.LinkedList;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Kitefly's VIP consumer (logs of status 100): logs gather in pendingLogs and are submitted as one
 * batch when REPORT_INTERVAL passes (ConsumerVipTask's timeout, which arms the next one) or when
 * BATCH_SIZE of them wait; submitted batches go to the host's upload on this consumer's thread
 * (WorkerTask kind 1), one run at a time. A stop sends what waits and disarms the timeout; a
 * restart (startTask) arms it again.
 */
public final class ConsumerVip extends BaseReporter {
    public static final long REPORT_INTERVAL = 1000L;
    public static final int BATCH_SIZE = 20;

    public final TaskHost host;
    public LinkedList pendingLogs = new LinkedList<>();
    public final LinkedList<LinkedList> submitted = new LinkedList<>();
    public volatile Future timeoutFuture;
    public final AtomicBoolean timeoutScheduled = new AtomicBoolean();
    public final AtomicBoolean running = new AtomicBoolean();
    public final AtomicBoolean pendingReschedule = new AtomicBoolean();
    public final KiteflyReporter exceptionReporter = errorHandler;

    public final ConsumerVipTask timeoutTask = new ConsumerVipTask(this, 0);
    public final ConsumerVipTask startTask = new ConsumerVipTask(this, 1);
    public final ConsumerVipTask stopTask = new ConsumerVipTask(this, 2);
    public final WorkerTask consumeTask = new WorkerTask(1, this);

    /** Submits what waits, without arming the next timeout. */
    public final Runnable flushAction = () -> {
        LinkedList drained;
        // Swaps in a new list under the lock, so addLogs can keep filling while the old list is
        // submitted.
        synchronized (this) {
            drained = pendingLogs;
            pendingLogs = new LinkedList<>();
        }
        if (!drained.isEmpty()) {
            submit(drained);
        }
    };
    public final Runnable onStopAction = () -> {
        Future timeout = timeoutFuture;
        if (timeout != null) {
            // false: a timeout task that has already started runs to its end.
            timeout.cancel(false);
        }
        timeoutScheduled.set(false);
    };

    public ConsumerVip(TaskHost host, android.content.Context context) {
        super("vip", context);
        this.host = host;
    }

    @Override
    public void addLogs(LinkedList list) {
        boolean full;
        synchronized (this) {
            pendingLogs.addAll(list);
            // E.g. 15 waiting plus 10 new gives one batch of 25, so a batch can exceed BATCH_SIZE.
            full = pendingLogs.size() >= BATCH_SIZE;
        }
        if (full) {
            flushAction.run();
        }
        // Armed even after a flush, so later logs still go out within REPORT_INTERVAL.
        scheduleReport();
    }

    /** Arms the timeout that submits what waits, unless one is armed. */
    public void scheduleReport() {
        // Only one timeout is armed at a time; stopping clears the flag.
        if (timeoutScheduled.compareAndSet(false, true)) {
            timeoutFuture = schedule(timeoutTask, REPORT_INTERVAL);
        }
    }

    public void submit(LinkedList batch) {
        synchronized (submitted) {
            submitted.add(batch);
        }
        pendingReschedule.set(true);
        // Only one consume pass is posted at a time.
        if (running.compareAndSet(false, true)) {
            post(consumeTask);
        }
    }

    /** Hands every submitted batch to the host's upload. */
    public static void consumeBatch(ConsumerVip vip) {
        while (true) {
            LinkedList batch;
            synchronized (vip.submitted) {
                batch = vip.submitted.poll();
            }
            if (batch == null) {
                return;
            }
            // Batches go to the host in the order they were submitted.
            vip.host.send(batch);
        }
    }
}
