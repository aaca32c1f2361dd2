/*
 * Keeps one shared holder with a single-thread scheduled executor and two weak activity
 * references, and getActivity decides which activity, if any, to hand out.
 */
package com.meituan.metrics;

import android.app.Activity;

import com.meituan.metrics.sampler.fps.FpsObserver;

import java.lang.ref.WeakReference;

public final class ActivityHolder {
    public static final ActivityHolder instance = new ActivityHolder();

    /** Runs the delayed background-exception reports (a ScheduledExecutorService). */
    public final Object executor = java.util.concurrent.Executors.newSingleThreadScheduledExecutor();

    // Both hold a WeakReference to an activity
    public Object activityRef;
    public Object fallbackRef;

    /**
     * Tries activityRef first and then fallbackRef, returning an activity only if its class
     * implements FpsObserver; a cleared reference or a non-observer moves on to the next choice,
     * ending in null. activityRef must already hold a WeakReference, while fallbackRef may be
     * null.
     */
    public Object getActivity() {
        Activity activity = (Activity) ((WeakReference) activityRef).get();
        if (activity != null && FpsObserver.class.isAssignableFrom(activity.getClass())) {
            return activity;
        }
        Object fallbackActivity = fallbackRef != null ? ((WeakReference) fallbackRef).get() : null;
        if (fallbackActivity != null && FpsObserver.class.isAssignableFrom(fallbackActivity.getClass())) {
            return fallbackActivity;
        }
        return null;
    }

}
