package com.sankuai.meituan.kernel.net.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * The process's one activity lifecycle tracker (instance), registered by the first image core:
 * counts the started activities, so the app is in the foreground while the count is above zero.
 */
public final class ActivityStateTracker implements Application.ActivityLifecycleCallbacks {
    public static volatile ActivityStateTracker instance;

    public final int mode;
    public int startedCount;

    public ActivityStateTracker(int mode) {
        this.mode = mode;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
