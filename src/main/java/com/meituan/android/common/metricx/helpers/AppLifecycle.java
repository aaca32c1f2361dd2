package com.meituan.android.common.metricx.helpers;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Follows the app's activities and tells its observers when the app goes to the background and
 * comes back: an observer that is a ForegroundListener or BackgroundListener gets those calls.
 */
public final class AppLifecycle implements Application.ActivityLifecycleCallbacks {

    public static final AppLifecycle dispatcher = new AppLifecycle();

    public final CopyOnWriteArrayList<Object> observers = new CopyOnWriteArrayList<>();
    /**
     * volatile for readers on other threads; the lifecycle callbacks that change the counts run on
     * the main thread.
     */
    public volatile int startedCount;
    public volatile int resumedCount;

    public boolean isForeground() {
        return startedCount > 0;
    }

    /** Tells one observer the state the app is in now; with notifyBackground false a background state is not told. */
    public void syncState(Object observer, boolean notifyBackground) {
        // Started, not resumed, decides here, so a paused but still started activity counts as
        // foreground.
        if (isForeground()) {
            if (observer instanceof ForegroundListener) {
                ((ForegroundListener) observer).onForeground();
            }
        } else if (notifyBackground && observer instanceof BackgroundListener) {
            ((BackgroundListener) observer).onBackground();
        }
    }

    /** Tells one observer that a page is showing, if one is; with force set, also that none is. */
    public void syncVisibility(Object observer, boolean force) {
        // Resumed, unlike syncState, decides here, so a started but paused page counts as not
        // showing.
        if (resumedCount > 0) {
            if (observer instanceof ForegroundListener) {
                ((ForegroundListener) observer).onForeground();
            }
        } else if (force && observer instanceof BackgroundListener) {
            ((BackgroundListener) observer).onBackground();
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Only the first start notifies: A starts (0 to 1, notified), then B starts (1 to 2,
        // silent).
        if (startedCount++ == 0) {
            // Copy-on-write iteration: observers added or removed during a notification do not
            // affect this pass.
            for (Object observer : observers) {
                if (observer instanceof ForegroundListener) {
                    ((ForegroundListener) observer).onForeground();
                }
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // A stop when the count is already 0 changes nothing and notifies no one.
        if (startedCount > 0 && --startedCount == 0) {
            for (Object observer : observers) {
                if (observer instanceof BackgroundListener) {
                    ((BackgroundListener) observer).onBackground();
                }
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumedCount++;
        DefaultSettings.DEFAULT_CONFIG.lastResumeActivity = activity.getClass().getName();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Kept at 0 or more, so an unmatched pause cannot offset a later resume.
        if (resumedCount > 0) {
            resumedCount--;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
