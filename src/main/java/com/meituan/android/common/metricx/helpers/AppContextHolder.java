package com.meituan.android.common.metricx.helpers;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application context for the monitoring SDKs; the first init also gives it to
 * MetricxConfigs and starts following the app's activities for AppLifecycle.
 */
public final class AppContextHolder {

    public static final AppContextHolder INSTANCE = new AppContextHolder();

    public volatile Context context;

    private AppContextHolder() {
    }

    public synchronized void init(Context context) {
        // Only the first non-null context is kept; later calls do nothing, so the lifecycle
        // callbacks are registered once.
        if (this.context != null || context == null) {
            return;
        }
        Context app = context.getApplicationContext();
        // The application context is preferred so no activity is held; the given context is used
        // when it has none.
        this.context = app != null ? app : context;
        // Only an Application can register lifecycle callbacks; any other context is kept without
        // them.
        if (this.context instanceof Application) {
            MetricxConfigs.instance = (Application) this.context;
            ((Application) this.context).registerActivityLifecycleCallbacks(AppLifecycle.dispatcher);
        }
    }
}
