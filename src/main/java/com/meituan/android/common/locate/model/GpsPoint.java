package com.meituan.android.common.locate.model;

/** One GPS position: its time, latitude, longitude and accuracy in metres. */
public final class GpsPoint {
    public final long time;
    public final double latitude;
    public final double longitude;
    /**
     * This is an int, unlike TrackPoint's float accuracy, and a cast from float to int drops the
     * fraction.
     */
    public final int accuracy;

    public GpsPoint(long time, double latitude, double longitude, int accuracy) {
        this.time = time;
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
    }
}
