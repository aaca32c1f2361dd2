/*
 * Main-thread idle callback that runs pending tasks in queue order and stops once other messages
 * arrive; it stays registered while tasks remain.
 */
package com.meituan.android.aurora;

import android.os.Looper;
import android.os.MessageQueue;

import java.util.Iterator;

/**
 * 在主线程空闲时逐个执行待处理队列中的任务
 */
public final class TaskQueueIdleHandler implements MessageQueue.IdleHandler {
    @Override
    public final boolean queueIdle() {
        final Iterator<Task> iterator = PendingTaskQueue.pendingTasks.iterator();
        while (iterator.hasNext()) {
            final Task task = iterator.next();
            if (task != null) {
                task.run();
            }
            iterator.remove();
            if (!Looper.myQueue().isIdle()) {
                return iterator.hasNext();
            }
        }
        // Returns false once the queue is empty, which removes this handler from the message
        // queue.
        return !PendingTaskQueue.pendingTasks.isEmpty();
    }
}
