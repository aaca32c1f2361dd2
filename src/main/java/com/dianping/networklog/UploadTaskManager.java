package com.dianping.networklog;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the upload tasks one at a time: tasks that arrive while one runs wait in runningTasks and
 * move to pendingTasks when it finishes; scheduleNext starts the next pending one.
 */
public final class UploadTaskManager {

    public static final int RUNNING = 10001;
    public static final int IDLE = 10002;

    public final Object lock = new Object();
    public int status = IDLE;
    public boolean taskDone = true;
    /**
     * Both lists are read and changed only under lock.
     */
    public final List<UploadTaskBase> pendingTasks = new ArrayList<>();
    public final List<UploadTaskBase> runningTasks = new ArrayList<>();

    public void scheduleNext() {
        synchronized (lock) {
            // A running task blocks a second start, so at most one upload runs at a time.
            if (status == RUNNING || pendingTasks.isEmpty()) {
                return;
            }
            // Taken from the front, so pending tasks start in the order they were queued.
            UploadTaskBase task = pendingTasks.remove(0);
            status = RUNNING;
            taskDone = false;
            // Started while the lock is held, but the task runs on its own thread and doesn't hold
            // the lock.
            new Thread(task, "logan-upload").start();
        }
    }
}
