package com.meituan.android.common.metricx.utils;

import android.content.Context;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.metrics.MetricsContextHolder;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The metrics SDK's own stored settings (storage channel "metricx_prefs").
 */
public abstract class MetricxPrefs {

    static final String CHANNEL = "metricx_prefs";

    /** Set once the storage has loaded and the values held in cache were written to it. */
    public static final AtomicBoolean flushing = new AtomicBoolean();
    /** Lists waiting for the storage to load, by key. */
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();

    /** Stores the list as a JSON array under the key; nothing without the metrics SDK's context. */
    public static void save(String key, ArrayList values) {
        // The holder's context is cast, so when it is set it must be a Context.
        Context ctx = (Context) MetricsContextHolder.getInstance().context;
        if (ctx != null) {
            // The whole list replaces what the key held, stored as one string.
            CIPStorageCenter.instance(ctx, CHANNEL).setString(key, new JSONArray(values).toString());
        }
    }

    /** The stored number, or 0; with no context given, the metrics SDK's. */
    public static int getInt(String key, Context context) {
        // A context given by the caller wins over the holder's.
        Context ctx = context != null ? context : (Context) MetricsContextHolder.getInstance().context;
        if (ctx == null) {
            return 0;
        }
        // A missing key and a missing context both give 0, the same as a stored 0.
        return CIPStorageCenter.instance(ctx, CHANNEL).getInteger(key, 0);
    }
}
