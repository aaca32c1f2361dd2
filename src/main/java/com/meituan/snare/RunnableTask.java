package com.meituan.snare;

/** A check the crash watchdog runs; run tells whether it finished. */
public interface RunnableTask {
    boolean run();
}
