package com.meituan.passport.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Registered once for the app at start-up: while enabled, it knows whether an activity of the app
 * has been started.
 */
public final class PassportActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    public static PassportActivityCallbacks instance;
    public boolean started;
    public boolean enabled;

    @Override
    public void onActivityStarted(Activity activity) {
        if (enabled) {
            started = true;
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
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
