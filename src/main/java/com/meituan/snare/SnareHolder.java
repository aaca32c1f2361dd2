/*
 * Builds one shared PageTracker, disabled, with its own single-thread executor named snare-pages.
 */
package com.meituan.snare;

import com.sankuai.android.jarvis.Jarvis;

public abstract class SnareHolder {
    public static final PageTracker pagesManager;

    static {
        PageTracker tracker = new PageTracker();
        tracker.executor = Jarvis.newSingleThreadScheduledExecutor("snare-pages");
        tracker.enabled = false;
        pagesManager = tracker;
    }
}
