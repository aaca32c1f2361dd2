package com.meituan.android.common.statistics.innerdatabuilder;

import android.content.Context;

import org.json.JSONObject;

/**
 * A builder that adds its fields to an analytics event before it is reported; mNeedReport says
 * whether the builders' data is reported at all.
 */
public abstract class BaseBuilder {
    /**
     * Volatile and shared by every builder, so a change made on one thread is seen by builders
     * running on others.
     */
    public static volatile boolean mNeedReport = true;

    public abstract void onProcessData(Context context, JSONObject dataJSON, JSONObject valJSON,
                                       JSONObject valLabJSON, long timestamp);

    public abstract boolean checkIfNeedReport();
}
