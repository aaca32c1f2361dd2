package com.meituan.android.common.unionid.oneid.statstics;

import org.json.JSONObject;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The log entries gathered while one id request runs; OneIdLogger uploads them afterwards.
 */
public final class StatisticsEvent {
    public final CopyOnWriteArrayList<JSONObject> entries = new CopyOnWriteArrayList<>();
}
