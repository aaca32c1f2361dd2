package com.sankuai.android.jarvis;

/**
 * A task paired with the options whose priority its runner sets before running it.
 */
public class PriorityRunnable {
    /**
     * Starts null. Its priority is what the runner applies.
     */
    public ThreadOptions config;
}
