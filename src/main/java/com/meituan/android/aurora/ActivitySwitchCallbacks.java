package com.meituan.android.aurora;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Activity callbacks that also tell when the app comes to the foreground (its first activity
 * started) and goes to the background (its last started activity stopped).
 */
public abstract class ActivitySwitchCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * Activities started and not yet stopped; only callbacks that arrive after registration are
     * counted.
     */
    private int startedCount;

    public abstract void onForeground();

    public abstract void onBackground();

    @Override
    public void onActivityStarted(Activity activity) {
        // Post-increment, so only the step from 0 to 1 reports foreground.
        if (startedCount++ == 0) {
            onForeground();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The guard keeps a stop whose start was never counted from pushing the count below zero.
        if (startedCount > 0 && --startedCount == 0) {
            onBackground();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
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
