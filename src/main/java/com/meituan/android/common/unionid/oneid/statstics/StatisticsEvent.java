package com.meituan.android.common.unionid.oneid.statstics;

import android.os.SystemClock;

import org.json.JSONObject;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The log entries gathered while one id request runs; OneIdLogger uploads them afterwards.
 */
public final class StatisticsEvent {
    /**
     * Copy-on-write, so entries can be added while another thread iterates them for upload.
     */
    public final CopyOnWriteArrayList<JSONObject> entries = new CopyOnWriteArrayList<>();
    public final Monitor monitor = new Monitor();

    /** Timing of the request, and the session facts handed to a monitoring callback when one is set. */
    public static final class Monitor {
        /**
         * Uptime clock, so wall-clock changes do not skew the timing. It is stamped when the event
         * is made.
         */
        public final long startTime = SystemClock.uptimeMillis();
        public Object callback;
        public JSONObject sessionInfo;
    }
}
