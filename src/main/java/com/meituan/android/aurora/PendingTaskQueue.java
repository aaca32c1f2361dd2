/*
 * Holds one process-wide unbounded queue of tasks that TaskQueueIdleHandler drains when the main
 * thread is idle.
 */
package com.meituan.android.aurora;

import java.util.concurrent.LinkedBlockingQueue;

public abstract class PendingTaskQueue {

    /**
     * 缓存的待执行任务队列
     */
    public final static LinkedBlockingQueue pendingTasks = new LinkedBlockingQueue<Task>();
}
