package com.sankuai.android.jarvis;

/**
 * A thread handed out by Jarvis.newThread while the manager is active; state records the state
 * Jarvis last gave it.
 */
public final class JarvisThread extends Thread {
    /**
     * This field is null until Jarvis sets it. getState() still reports the VM's own state, which
     * can differ.
     */
    public Thread.State state;

    public JarvisThread(Runnable task) {
        super(task);
    }

    public JarvisThread(ThreadGroup group, Runnable task, String name) {
        super(group, task, name);
    }

    public JarvisThread(ThreadGroup group, Runnable task, String name, long stackSize) {
        super(group, task, name, stackSize);
    }
}
