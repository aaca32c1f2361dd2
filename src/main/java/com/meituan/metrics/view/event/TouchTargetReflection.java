/*
 * Builds the single shared ViewEventTracker once, when the class is first loaded, and gives it
 * empty concurrent queues and an empty map. It also resolves by reflection the ViewGroup field
 * holding the first touch target, plus that target's child field.
 */
package com.meituan.metrics.view.event;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class TouchTargetReflection {

    public static final ViewEventTracker tracker;

    static {
        ViewEventTracker eventTracker = new ViewEventTracker();
        eventTracker.responseEvents = new ConcurrentLinkedQueue<>();
        eventTracker.pendingEvents = new ConcurrentLinkedQueue<>();
        eventTracker.scrollInfos = new ConcurrentHashMap<>();
        try {
            ViewEventTracker.touchTargetField = Class.forName("android.view.ViewGroup").getDeclaredField("mFirstTouchTarget");
            ViewEventTracker.touchTargetField.setAccessible(true);
            ViewEventTracker.childField = ViewEventTracker.touchTargetField.getType().getDeclaredField("child");
            ViewEventTracker.childField.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tracker = eventTracker;
    }
}
