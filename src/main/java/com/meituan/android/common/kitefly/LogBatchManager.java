/*
 * Buffers non-real-time logs before they reach the kitefly.db LogDatabase. In the main process,
 * addLogs gathers logs in pendingLogs and writes them out once more than 20 are waiting, and
 * drainPending writes out whatever is waiting. Other processes write each batch straight to the
 * database. tryLockAndFlush, called from both of those paths, moves the integer status in
 * lockState away from 0 and, when it settles at 2, schedules a kind 3 NrtActionTask.
 * uploadStoredLogs reads stored rows and hands them to an ActionTask on workerPool's executor.
 */
package com.meituan.android.common.kitefly;

import android.content.Context;

import com.caverock.androidsvg.y0;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.cipstorage.StorageType;
import com.meituan.android.common.babel.BabelReporter;
import com.meituan.android.common.metricx.helpers.SafeRunnable;
import com.meituan.android.common.metricx.utils.MetricxLogs;
import com.meituan.android.common.metricx.utils.TaggedLogger;
import com.sankuai.common.utils.NetworkUtils;
import com.sankuai.common.utils.ProcessUtils;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class LogBatchManager extends BaseReporter {
    public
    final NrtExecutor    workerPool;
    public final LogDatabase  database;
    public final Context      context;
    public final TaggedLogger logger;

    /**
     * Starts as a LogList. It is never cleared, only replaced by a new LinkedList after its
     * contents are taken, and every read or swap here happens under this object's monitor.
     */
    public LinkedList pendingLogs = new LogList();

    /**
     * addLogs schedules reportTask only when it flips this from false to true, so one delayed
     * flush is outstanding at a time. Each path that writes the pending list clears the flag and
     * cancels flushFuture.
     */
    public final AtomicBoolean flushScheduled = new AtomicBoolean(false);
    public ScheduledFuture flushFuture;
    /**
     * Used only as the delay of the kind 3 task scheduled by tryLockAndFlush. addLogs passes a
     * literal 2000 ms for reportTask.
     */
    public static long FLUSH_DELAY_MILLIS = 2000L;
    /** Stored logs sent in one upload. */
    public static final int UPLOAD_BATCH_SIZE = 20;

    /** Sends what the real-time reporter still holds before the memory pool goes to the database. */
    public final Runnable flushRunnable = () -> {
        BabelReporter reporter = BabelReporter.instance;
        if (reporter != null) {
            reporter.flush();
        }
    };

    /**
     * These three instances are reused on every schedule, while tryLockAndFlush creates a fresh
     * kind 3 task each time.
     */
    public final NrtActionTask reportTask = new NrtActionTask(this, 0);
    public final NrtActionTask retryTask  = new NrtActionTask(this, 1);
    public final NrtActionTask stopTask   = new NrtActionTask(this, 2);

    public final y0 lockState;

    public LogBatchManager(Context context) {
        super("nrt", context);
        this.context = context;
        workerPool = new NrtExecutor("nrt");
        database = new LogDatabase(context, "kitefly.db");

        logger = MetricxLogs.getLogger();
        // tryLockAndFlush and uploadStoredLogs read this same object. d_3 holds the status number,
        // e_3 makes the ConsumerTask in f_3 be scheduled at most once, and c_3 is built from the
        // absolute path of babel_nrt.lock in mtplatform storage.
        y0 state = new y0();
        state.d_3 = new AtomicInteger();
        state.e_3 = new AtomicBoolean();
        state.a_3 = this;
        state.b_3 = context;
        state.c_3 = new com.xiaomi.push.f(CIPStorageCenter.requestFilePath(context, "mtplatform", "babel_nrt.lock", StorageType.NEITHER).getAbsolutePath());
        state.f_3 = new ConsumerTask(state, this);
        lockState = state;

    }

    /**
     * Swaps the list under the monitor but saves it outside, so database work does not block
     * addLogs. It then cancels any scheduled flush, clears the flag, and attempts the flush even
     * when nothing was pending.
     */
    public static void drainPending(LogBatchManager manager) {
        LinkedList drained;
        synchronized (manager) {
            drained = manager.pendingLogs;
            manager.pendingLogs = new LinkedList<>();
        }

        if (drained.size() > 0) {
            manager.saveLogs(drained);
            // The negative size undoes the increment addLogs made when these logs were buffered.
            KiteflyUtils.getInstance().updatePendingCount(1, -drained.size(), drained);
        }

        Future future = manager.flushFuture;
        if (future != null) {
            future.cancel(false);
        }

        manager.flushScheduled.set(false);
        manager.tryLockAndFlush();
    }

    @Override
    public final void addLogs(LinkedList list) {
        this.preprocess(list);

        // Only the main process buffers. Elsewhere the batch falls through to saveLogs directly.
        if (ProcessUtils.isMainProcess(this.context)) {
            boolean flushNow;
            synchronized (this) {
                this.pendingLogs.addAll(list);
                KiteflyUtils.getInstance().updatePendingCount(1, list.size(), list);
                // Persist the batch right away once more than 20 logs are pending
                if (this.pendingLogs.size() > 20) {
                    LinkedList full = this.pendingLogs;
                    // Unlike drainPending, this save runs while the monitor is held, so concurrent
                    // addLogs calls wait for the insert.
                    this.saveLogs(full);
                    KiteflyUtils.getInstance().updatePendingCount(1, -full.size(), full);
                    Future future = this.flushFuture;
                    if (future != null) {
                        future.cancel(false);
                    }

                    this.flushScheduled.set(false);
                    this.pendingLogs = new LinkedList<>();
                    flushNow = true;
                } else {
                    flushNow = false;
                }
            }

            if (flushNow) {
                this.tryLockAndFlush();
                return;
            }

            // For example, with 15 pending and 5 more added, the total of 20 is not over the
            // limit, so the logs stay buffered and reportTask is scheduled 2000 ms out unless one
            // is already waiting.
            if (this.flushScheduled.compareAndSet(false, true)) {
                this.flushFuture = this.schedule(this.reportTask, 2000L);
            }

            // With 20 or fewer stored rows and no network there is nothing worth flushing yet. If
            // the database holds 21 rows, tryLockAndFlush is still called, but it returns at once
            // while offline.
            if (this.database.count() <= 20 && !NetworkUtils.isNetworkConnected(this.context)) {
                return;
            }

            this.tryLockAndFlush();
            return;
        }

        this.saveLogs(list);
    }


    /** Moves the next upload's worth of stored logs from the front of from to to. */
    public final void takeBatch(LinkedList from, LinkedList to) {
        // For example, from with 25 logs and to empty moves 20 and leaves 5. If to already holds
        // 18, only 2 are moved.
        while (!from.isEmpty() && to.size() < UPLOAD_BATCH_SIZE) {
            to.add(from.removeFirst());
        }
    }

    public final void uploadStoredLogs() {
        LinkedList stored;
        while (true) {
            y0 state = this.lockState;
            ((AtomicInteger) state.d_3).set(2);
            stored = this.database.query();
            if (stored.size() != 0) {
                break;
            }

            if (state.x0()) {
                return;
            }
        }

        // All rows from this query go to one kind 0 ActionTask, which runs on the worker pool
        // inside a SafeRunnable.
        ActionTask task = new ActionTask(0, this, stored);
        NrtExecutor pool = this.workerPool;
        SafeRunnable runnable = new SafeRunnable(task);
        pool.executor.execute(runnable);
    }

    public final void saveLogs(final LinkedList logs) {
        if (!ProcessUtils.isMainProcess(this.context)) {
            // Logs saved from a non-main process are marked uncountable, so ReportCounter's SLA
            // counting skips them.
            Iterator iterator = logs.iterator();

            while (iterator.hasNext()) {
                ((Log) iterator.next()).innerProperty.countable = false;
            }
        }

        // onLogsSaved is called before the insert, whether or not it succeeds. A failed insert is
        // then only logged and reported through onSaveFailed.
        KiteflyUtils.getInstance().onLogsSaved(logs);
        if (!this.database.insert(logs)) {
            MetricxLogs.getLogger().log("log insert failed: ", logs.size());
            KiteflyUtils.getInstance().onSaveFailed(logs.size());
        }

    }

    public final void tryLockAndFlush() {
        Context appContext = this.context;
        // Offline or outside the main process, nothing happens and the status is left as it is.
        if (NetworkUtils.isNetworkConnected(appContext) && ProcessUtils.isMainProcess(appContext)) {
            // Try to take the cross-process file lock before flushing
            do {
                y0 state = this.lockState;
                AtomicInteger status = (AtomicInteger) state.d_3;
                // Only the thread that moves status from 0 to 1 goes on to call g() on c_3. Other
                // threads take the wait path further down.
                boolean acquired = status.compareAndSet(0, 1);
                Context stateContext = (Context) state.b_3;
                if (acquired) {
                    try {
                        // When g() returns false, the main process parks the status at 3 and
                        // schedules ConsumerTask once after 3000 ms. A non-main process puts it
                        // back to 0.
                        if (!((com.xiaomi.push.f) state.c_3).g()) {
                            if (ProcessUtils.isMainProcess(stateContext)) {
                                status.set(3);
                                if (((AtomicBoolean) state.e_3).compareAndSet(false, true)) {
                                    ((LogBatchManager) state.a_3).schedule((ConsumerTask) state.f_3, 3000L);
                                }

                                return;
                            }

                            status.set(0);
                            return;
                        }

                        // A true result, or an IOException in the main process, leaves the status
                        // at 2 and leads to the kind 3 task after FLUSH_DELAY_MILLIS.
                        status.set(2);
                    } catch (IOException e) {
                        e.printStackTrace();
                        if (!ProcessUtils.isMainProcess(stateContext)) {
                            status.set(0);
                            return;
                        }

                        status.set(2);
                    }

                    this.schedule(new NrtActionTask(this, 3), FLUSH_DELAY_MILLIS);
                    return;
                }

                // A thread that lost the race stops waiting if status is 3 or 4, or if it can move
                // 2 to 4. While status is 0 or 1 it keeps retrying.
                if (!ProcessUtils.isMainProcess(stateContext) || status.compareAndSet(2, 4)
                        || status.get() == 3 || status.get() == 4) {
                    return;
                }

                try {
                    // The 100 ms pause keeps the retry loop from spinning. An interruption is only
                    // printed and the loop continues.
                    Thread.sleep(100L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } while (true);
        }
    }
}
