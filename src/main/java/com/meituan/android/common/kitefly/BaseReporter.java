package com.meituan.android.common.kitefly;

import android.content.Context;

import com.meituan.metrics.util.TimeUtil;

import java.util.LinkedList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * A kitefly log consumer: batches handed to report() wait in a queue and are consumed on the
 * consumer's own thread, one scheduled pass at a time (ConsumerTask); addLogs says what a
 * subclass does with each batch.
 */
public abstract class BaseReporter {

    public final String reporterName;
    public final Context context;
    public final ScheduledExecutorService executor;
    public final KiteflyReporter errorHandler;

    public final Object lock = new Object();
    /** Set while a consuming pass is posted; guarded by lock. */
    public boolean scheduled;
    /**
     * Guarded by lock.
     */
    public final LinkedList<LinkedList> pending = new LinkedList<>();
    public final ConsumerTask pendingTask = new ConsumerTask(this);

    protected BaseReporter(String name, Context context) {
        this.reporterName = name;
        this.context = context;
        this.errorHandler = new KiteflyReporter("kitefly-consumer-" + name, 10, 60000L);
        // A daemon thread, so the consumer never keeps the process alive. One thread means passes
        // never overlap.
        this.executor = Executors.newSingleThreadScheduledExecutor(task -> {
            Thread thread = new Thread(task, "kitefly-consumer-" + name);
            thread.setDaemon(true);
            return thread;
        });
    }

    public abstract void addLogs(LinkedList list);

    /** Queues a batch and posts a consuming pass unless one is already posted. */
    public void report(LinkedList logs) {
        synchronized (lock) {
            pending.add(logs);
            // Only one pass is posted while scheduled is set.
            if (!scheduled) {
                scheduled = true;
                post(pendingTask);
            }
        }
    }

    /** Hands every queued batch to addLogs, the queue's lock released while each is handled. */
    public static void consumeQueue(BaseReporter reporter) {
        while (true) {
            LinkedList batch;
            synchronized (reporter.lock) {
                // Polls under the lock but calls addLogs outside it, so report is not held up by a
                // slow batch.
                batch = reporter.pending.poll();
            }
            if (batch == null) {
                return;
            }
            reporter.addLogs(batch);
        }
    }

    /** Gives each log without a time the current (SNTP) time before it is stored. */
    public void preprocess(LinkedList list) {
        for (Object item : list) {
            // Every item must be a Log, or the cast throws.
            Log log = (Log) item;
            // A time of zero or less counts as unset.
            if (log.ts <= 0L) {
                log.ts = TimeUtil.currentTimeMillisSNTP();
            }
        }
    }

    public void post(Runnable task) {
        executor.execute(task);
    }

    public ScheduledFuture<?> postDelayed(Runnable task, long delayMillis) {
        return schedule(task, delayMillis);
    }

    public ScheduledFuture<?> schedule(Runnable task, long delayMillis) {
        return executor.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
    }
}
