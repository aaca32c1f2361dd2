package com.meituan.android.common.metricx.helpers;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Collection;
import java.util.concurrent.ExecutorService;

/**
 * Follows the app's activities for an AppBus: the first started activity brings the app to the
 * foreground, the last stopped one sends it to the background, and each change is told to the
 * bus's listeners (sync ones at once on the main thread, the others on the bus's executor). Each
 * stopped page also has the bus's trigger listeners (its pendingBackground queue) told, on the
 * bus's executor (kitefly ActionTask 13).
 */
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    public final AppBus bus;
    public int startedCount;

    public ActivityLifecycleTracker(AppBus bus) {
        this.bus = bus;
    }

    /**
     * Post-increment: only the 0 to 1 step counts as entering the foreground; later starts only
     * count.
     */
    @Override
    public void onActivityStarted(Activity activity) {
        if (startedCount++ == 0) {
            // Set before any listener runs, so a listener reading inBackground sees the new state.
            AppBus.inBackground = false;
            for (Object listener : (Collection<?>) bus.syncForegroundListeners) {
                ((ForegroundListener) listener).onForeground();
            }
            // These run later on the executor, after the sync listeners above have returned.
            for (Object listener : (Collection<?>) bus.foregroundListeners) {
                ((ExecutorService) bus.executor).execute(((ForegroundListener) listener)::onForeground);
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Set on every resume, so it names the page resumed most recently.
        AppBus.currentPage = activity.getClass().getName();
    }

    /**
     * The stop task is posted on every stop, before the count changes; the weak reference lets the
     * activity be collected before the task runs.
     */
    @Override
    public void onActivityStopped(Activity activity) {
        ((ExecutorService) bus.executor).execute(new com.meituan.android.common.kitefly.ActionTask(13, bus, new java.lang.ref.WeakReference<>(activity)));
        // A stop when the count is already 0 changes nothing and notifies no one.
        if (startedCount > 0 && --startedCount == 0) {
            AppBus.inBackground = true;
            for (Object listener : (Collection<?>) bus.syncBackgroundListeners) {
                ((BackgroundListener) listener).onBackground();
            }
            for (Object listener : (Collection<?>) bus.backgroundListeners) {
                ((ExecutorService) bus.executor).execute(((BackgroundListener) listener)::onBackground);
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
