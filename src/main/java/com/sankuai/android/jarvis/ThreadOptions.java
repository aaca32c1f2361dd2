package com.sankuai.android.jarvis;

/**
 * Options a Jarvis task runs with; the wrapper applies priority as the Linux thread priority
 * while the task runs.
 */
public class ThreadOptions {
    /**
     * Defaults to 0, the normal Linux priority. Lower values are scheduled sooner.
     */
    public int priority;
}
