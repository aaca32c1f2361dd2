package com.sankuai.meituan.android.ui.widget;

/** Runs a task on the main thread: at once when already there, else posted to it. */
public interface MainThreadRunner {
    /**
     * When the caller is already on main, the task has run by the time this returns.
     */
    void runOnMain(Runnable runnable);
}
