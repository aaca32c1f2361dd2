package com.meituan.android.common.locate.reporter;

import android.os.Looper;

import com.meituan.android.aurora.ListIdleHandler;

/**
 * Aurora's idle-time task lists by queue id, a stage (a ConcurrentHashMap of lists of tasks), and
 * whether running them has started (a task registered after that has its stage run at once); kind
 * says what the holder is for (2: aurora's statistics).
 */
public final class TaskListHolder {
    public final int kind;
    public Object taskLists;
    public boolean started;

    public TaskListHolder(int kind) {
        this.kind = kind;
    }

    /** Runs the stage's list on the main thread when it is next idle. */
    public void dispatchStage(int stage) {
        // The queue is the main looper's whatever thread calls this; Looper.getQueue needs API 23.
        Looper.getMainLooper().getQueue().addIdleHandler(new ListIdleHandler(this, stage));
    }
}
