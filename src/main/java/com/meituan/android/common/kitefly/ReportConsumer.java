package com.meituan.android.common.kitefly;

import com.meituan.android.common.babel.BabelReporter;

import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Kitefly's real-time consumer: logEvent's logs wait in pendingQueue and a worker (WorkerTask kind
 * 0) hands one batch a tick, CONSUME_INTERVAL apart, to the host's upload; a stop asked for while
 * it consumes runs (stopTask: what the log-event reporter still holds goes up) once the queue is
 * empty.
 */
public final class ReportConsumer extends BaseReporter {
    public static final long CONSUME_INTERVAL = 100L;
    /** Logs handed over in one tick. */
    public static final int BATCH_SIZE = 20;

    public final TaskHost host;
    public final LinkedList<Log> pendingQueue = new LinkedList<>();
    public final AtomicBoolean isConsuming = new AtomicBoolean();
    public final AtomicBoolean isStopping = new AtomicBoolean();
    public final KiteflyReporter errorReporter = errorHandler;
    /** The worker posts itself again on this consumer's thread while logs wait. */
    public final BaseReporter consumeExecutor = this;
    public final WorkerTask consumeTask = new WorkerTask(0, this);
    /**
     * When no log-event reporter exists yet, nothing is flushed.
     */
    public final Runnable stopTask = () -> {
        BabelReporter reporter = BabelReporter.instance;
        if (reporter != null) {
            reporter.flush();
        }
    };

    public ReportConsumer(TaskHost host, android.content.Context context) {
        super("rt", context);
        this.host = host;
    }

    @Override
    public void addLogs(LinkedList list) {
        // Under the worker's lock, where it checks the queue and clears isConsuming, so no log is
        // left waiting without a worker.
        synchronized (consumeTask) {
            // Locks are taken as consumeTask, then pendingQueue. Taking them in the other order
            // elsewhere could deadlock.
            synchronized (pendingQueue) {
                pendingQueue.addAll(list);
            }
            // Only the caller that turns isConsuming from false to true posts the worker, so at
            // most one is posted at a time.
            if (isConsuming.compareAndSet(false, true)) {
                post(consumeTask);
            }
        }
    }

    /** Hands the next batch of waiting logs to the host's upload. */
    public static void consumeOnce(ReportConsumer consumer) {
        LinkedList<Log> batch = new LinkedList<>();
        synchronized (consumer.pendingQueue) {
            // Example: with 45 logs waiting, three ticks hand over 20, 20 and 5.
            while (!consumer.pendingQueue.isEmpty() && batch.size() < BATCH_SIZE) {
                batch.add(consumer.pendingQueue.removeFirst());
            }
        }
        if (!batch.isEmpty()) {
            // The upload runs outside the queue lock, so addLogs is not blocked while it runs.
            consumer.host.send(batch);
        }
    }

    /** Stops once the waiting logs are consumed; at once when no worker runs. */
    public void stop() {
        if (isConsuming.get()) {
            isStopping.set(true);
        } else {
            // With no worker running, the flush is scheduled with no delay.
            schedule(stopTask, 0L);
        }
    }
}
