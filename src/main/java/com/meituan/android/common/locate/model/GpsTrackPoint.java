package com.meituan.android.common.locate.model;

/** A track point from a GPS fix. */
public class GpsTrackPoint extends TrackPoint {
    public GpsTrackPoint(long time, double latitude, double longitude, float accuracy) {
        // It has the same fields as GearsTrackPoint; only the class tells the two sources apart.
        super(time, latitude, longitude, accuracy);
    }
}
