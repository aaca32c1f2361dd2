package com.meituan.android.common.metricx.helpers;

import com.meituan.android.yoda.horn.YodaHornManager;
import com.meituan.metrics.laggy.respond.config.RespondConfig;

/**
 * Shared config instances; laggyConfig also runs the immediate calls for sync listeners.
 */
public abstract class MetricxConfigs {
    public static final YodaHornManager hornHelper = new YodaHornManager(6);

    public static final RespondConfig laggyConfig = new RespondConfig();
}
