package com.meituan.metrics;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The log-report switch's shared state: whether it is ready, the app's report config and context,
 * and the distribution the switch was fetched for.
 */
public final class SwitchState {

    public AtomicBoolean ready;
    public Object distributionInfo;
    /** The app's LogReportConfig. */
    public volatile Object config;
    public volatile Object context;

    public boolean isDebug() {
        // Reads config once, so a concurrent change cannot mix two configs in one check. A null
        // config, or one of another type, gives false.
        Object config = this.config;
        return config instanceof com.dianping.logreportswitcher.LogReportConfig
                && ((com.dianping.logreportswitcher.LogReportConfig) config).isDebug();
    }
}
