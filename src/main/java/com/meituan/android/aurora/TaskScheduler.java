/*
 * Routes scheduled tasks into per-id blocking queues and lets a caller drain one queue on its own
 * thread. enqueue runs a SyncTask inline and files every other task under its queue id, treating
 * -2 as -1. drainQueue keeps polling that id's task queue while its name queue in nameQueues is
 * non-empty, relying on Task.removeFromQueue to remove each finished task's name.
 */
package com.meituan.android.aurora;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.sankuai.android.jarvis.Jarvis;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class TaskScheduler {
    static {
        new ThreadPoolExecutor(
                ThreadConfig.corePoolSize,
                ThreadConfig.maxPoolSize,
                30, TimeUnit.SECONDS,
                ThreadConfig.priorityQueue,
                ThreadConfig.serialExecutor).allowCoreThreadTimeOut(true);
    }

    public static final ExecutorService executor = Jarvis.newSingleThreadExecutor("AuroraS");

    /**
     * Maps a queue id to the names of tasks not yet finished; drainQueue exits once the list for
     * its id is empty or absent.
     */
    public static volatile ConcurrentHashMap<Integer, ConcurrentLinkedQueue<String>> nameQueues = new ConcurrentHashMap<>();

    /**
     * Maps a queue id to the tasks waiting to run; enqueue fills it and drainQueue polls it.
     */
    public static volatile ConcurrentHashMap<Integer, BlockingQueue<Task>> taskQueues = new ConcurrentHashMap<>();

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final TaskComparator comparator = TaskComparator.INSTANCE;


    public static void enqueue(final Task task) {
        if (task instanceof SyncTask) {
            // Runs on the caller's thread, so enqueue returns only after the task and its cleanup
            // finish.
            task.run();
        } else {
            int id = task.queueId != -2 ? task.queueId : -1; // -2 放到普通队列(-1)
            BlockingQueue<Task> tasks = taskQueues.get(id);
            if (tasks == null) {
                tasks = new LinkedBlockingQueue<>();
                // Two threads enqueuing to a new id at once can each create a queue; only the
                // first one stored is kept.
                BlockingQueue<Task> existing = taskQueues.putIfAbsent(id, tasks);
                if (existing != null) {
                    tasks = existing;
                }
            }
            // Task does not override equals, so this skips only the same instance enqueued twice.
            if (!tasks.contains(task)) {
                tasks.add(task);
            }
        }
    }

    /**
     * 循环执行指定队列中的任务，直到该队列的名称列表为空。
     *
     * @param queueId queueId
     */
    public static void drainQueue(final int queueId) {
        long t = 0l;
        int id = queueId != -2 ? queueId : -1; // -2 放到普通队列(-1)
        // The loop ends only when the name queue for this id is missing or empty. Names are
        // removed in Task.removeFromQueue after each run, so it keeps polling until every named
        // task has finished.
        while (true) {
            id = id != -2 ? id : -1; // 放到普通队列
            final ConcurrentLinkedQueue<String> names = nameQueues.get(id);
            if (names == null || names.isEmpty()) {
                return;
            }
            final BlockingQueue<Task> tasks = taskQueues.get(id);
            try {
                // With no queued task, the loop skips polling and goes straight back to the name
                // check.
                if (tasks != null && !tasks.isEmpty()) {
                    // Waits at most 5 ms, then re-checks the names, so the loop can end when the
                    // last task finishes elsewhere.
                    final Task poll = tasks.poll(5, TimeUnit.MILLISECONDS);
                    if (poll != null) {
                        poll.run();
                        // t is set when the first task run here ends, say at 1000 ms elapsed; once
                        // a later run ends past 21000 ms on queue -1, the remaining names are
                        // logged after each further run.
                        if (t == 0) {
                            t = SystemClock.elapsedRealtime();
                        }
                        // 默认队列处理超过 20 秒时，记录仍在等待的任务名
                        if (id == -1 && SystemClock.elapsedRealtime() - t > 20 * 1000) {
                            // Logging failures are caught so draining continues.
                            try {
                                final ConcurrentLinkedQueue<String> queueName = nameQueues.get(-1);
                                if (queueName != null && !queueName.isEmpty()) {
                                    StringBuilder taskNames = new StringBuilder();
                                    for (String s : queueName) {
                                        taskNames.append(s).append(";");
                                    }
                                    AuroraLogger.log(taskNames.toString());
                                }
                            } catch (Throwable e) {
                                AuroraLogger.log(e.getMessage());
                            }
                        }
                    }
                }
            } catch (InterruptedException e) {
                // An interrupt is logged and the loop continues.
                AuroraLogger.logError("AuroraStart", e);
            }
        }
    }
}
