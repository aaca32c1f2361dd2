package com.meituan.metrics.lifecycle;

import android.app.Activity;

/**
 * Told by LifecycleManager when one of the app's pages is resumed, paused or stopped.
 */
public interface ActivityLifecycleListener {
    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void onActivityStopped(Activity activity);
}
