/*
 * Task with an empty body; TaskScheduler.enqueue runs it inline, and Task.run records no timing
 * for it.
 */
package com.meituan.android.aurora;

/**
 * 入队时直接同步执行、不进入队列的任务
 */
final public class SyncTask extends Task {
    /**
     * @param taskName id
     */
    public SyncTask(final String taskName) {
        super(taskName);
    }

    @Override
    public final void execute() {
    }
}
