package com.meituan.android.common.locate.reporter;

/**
 * Aurora's idle-time task lists by queue id (a ConcurrentHashMap of lists of tasks), and whether
 * running them has started; kind says what the holder is for (2: aurora's statistics).
 */
public final class TaskListHolder {
    public final int kind;
    public Object taskLists;
    public boolean started;

    public TaskListHolder(int kind) {
        this.kind = kind;
    }
}
