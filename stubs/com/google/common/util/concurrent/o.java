package com.google.common.util.concurrent;

/**
 * Stand-in for the short-named Guava-packaged task base class that the app's tasks extend:
 * a Runnable with a priority whose run() hands on to the subclass's a().
 */
public abstract class o implements Runnable {

    public final int priority;

    public o(int priority) {
        this.priority = priority;
    }

    public abstract void a();

    @Override
    public void run() {
        a();
    }
}
