package com.meituan.android.common.metricx.helpers;

import com.meituan.android.yoda.horn.YodaHornManager;
import com.meituan.metrics.laggy.respond.config.RespondConfig;

/**
 * Shared config instances; laggyConfig also runs the immediate calls for sync listeners.
 */
public abstract class MetricxConfigs {
    public static final YodaHornManager hornHelper = new YodaHornManager(6);

    public static final RespondConfig laggyConfig = new RespondConfig();

    /** The application, once the SDKs are started. */
    public static volatile android.app.Application instance;
    /** The config the metrics SDK was started with. */
    public static volatile Object metricsConfig;
    /** The config the crash reporter was started with. */
    public static volatile Object crashConfig;
}
