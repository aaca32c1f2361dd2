package com.meituan.android.common.metricx.utils;

import android.content.Context;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.metrics.MetricsContextHolder;

/**
 * The metrics SDK's own stored settings (storage channel "metricx_prefs").
 */
public abstract class MetricxPrefs {

    static final String CHANNEL = "metricx_prefs";

    /** The stored number, or 0; with no context given, the metrics SDK's. */
    public static int getInt(String key, Context context) {
        Context ctx = context != null ? context : (Context) MetricsContextHolder.getInstance().context;
        if (ctx == null) {
            return 0;
        }
        return CIPStorageCenter.instance(ctx, CHANNEL).getInteger(key, 0);
    }
}
