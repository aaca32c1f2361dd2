package com.meituan.android.common.kitefly;

import com.meituan.android.common.babel.BabelReporter;
import com.meituan.android.common.metricx.helpers.AppContextHolder;
import com.meituan.miscmonitor.MonitorConfig;

/**
 * Sets up the reporter that kitefly's logs go to: the log-event reporter of the process, made with
 * the app's context if start-up has not made it yet.
 */
public final class ReporterHolder {

    public static final ReporterHolder instance = new ReporterHolder();

    private ReporterHolder() {
    }

    /**
     * This is synchronized so that two callers cannot both create the reporter.
     */
    public synchronized void init() {
        // When a reporter already exists, or the context is not known yet, nothing happens and a
        // later call tries again.
        if (BabelReporter.instance == null && AppContextHolder.INSTANCE.context != null) {
            BabelReporter.instance = new BabelReporter(AppContextHolder.INSTANCE.context, new MonitorConfig(10));
            // The flag is set only after the instance is in place.
            BabelReporter.initialized = true;
        }
    }

    /** Makes sure the reporter is set up before a batch is flushed. */
    public void prepare() {
        init();
    }
}
