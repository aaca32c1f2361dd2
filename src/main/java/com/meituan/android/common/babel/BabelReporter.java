package com.meituan.android.common.babel;

import android.content.Context;

import com.meituan.miscmonitor.MonitorConfig;

/**
 * The log-event reporter of the process, made once at start-up with the app's context and monitor
 * config.
 */
public final class BabelReporter {

    public static volatile BabelReporter instance;
    public static volatile boolean initialized;

    public final Context context;
    public final MonitorConfig config;

    public BabelReporter(Context context, MonitorConfig config) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
        this.config = config;
    }
}
