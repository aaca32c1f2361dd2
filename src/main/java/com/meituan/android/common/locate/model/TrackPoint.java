package com.meituan.android.common.locate.model;

/**
 * One point of the device's track: where and when a fix put it, how accurate it was, and the
 * Wi-Fi signal (dBm) seen there (0 when none was measured).
 */
public class TrackPoint {
    public final long time;
    public final double latitude;
    public final double longitude;
    public final float accuracy;
    /**
     * Unlike the other fields this one is not final; it is set after construction, and 0 means
     * nothing was measured.
     */
    public int wifiQuality;

    public TrackPoint(long time, double latitude, double longitude, float accuracy) {
        this.time = time;
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
    }
}
