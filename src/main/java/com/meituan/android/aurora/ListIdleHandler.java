/*
 * Main-thread idle callback that runs the tasks filed under one queue id in a TaskListHolder,
 * removing each after it runs and yielding as soon as the message queue has other work.
 */
package com.meituan.android.aurora;

import android.os.Looper;
import android.os.MessageQueue;

import com.meituan.android.common.locate.reporter.TaskListHolder;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 在主线程空闲时执行指定队列中的任务
 */
public final class ListIdleHandler implements MessageQueue.IdleHandler {
    public final TaskListHolder holder;
    public final int queueId;

    public ListIdleHandler(final TaskListHolder holder, final int queueId) {
        this.holder = holder;
        this.queueId = queueId;
    }

    @Override
    public final boolean queueIdle() {
        // Requires taskLists to be a ConcurrentHashMap; a missing or empty list returns false,
        // which unregisters the handler.
        final List<Task> pendingTask = (List<Task>) ((ConcurrentHashMap) holder.taskLists).get(queueId);
        if (pendingTask != null && pendingTask.size() > 0) {
            final Iterator<Task> iterator = pendingTask.iterator();
            while (iterator.hasNext()) {
                final Task task = iterator.next();
                if (task != null) {
                    task.run();
                }
                iterator.remove();
                if (!Looper.myQueue().isIdle()) {
                    // Returning true keeps the handler registered, so the remaining tasks run at
                    // the next idle.
                    return iterator.hasNext();
                }
            }
            return !pendingTask.isEmpty();
        }
        return false;
    }
}
