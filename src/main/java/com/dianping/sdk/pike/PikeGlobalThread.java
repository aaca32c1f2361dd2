package com.dianping.sdk.pike;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The pike SDK's global thread: a(task) runs tasks on it
 * one after another (shark push registrations among them). a is the list ChildViewHelper's debug
 * set-up reads; nothing fills it yet.
 */
public final class PikeGlobalThread {
    public static final ArrayList a = new ArrayList();

    /**
     * One thread: tasks run one at a time in the order they were submitted.
     */
    private static final ExecutorService thread = Executors.newSingleThreadExecutor(task -> new Thread(task, "pike-global-thread"));

    private PikeGlobalThread() {
    }

    public static void a(Runnable task) {
        // If a task throws, that run ends; the executor replaces its thread and later tasks still
        // run.
        thread.execute(task);
    }
}
