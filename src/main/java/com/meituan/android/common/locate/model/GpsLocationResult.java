package com.meituan.android.common.locate.model;

/** A gears (network) fix as a track point, with where it came from (the fix's "fromWhere"). */
public class GpsLocationResult extends GearsTrackPoint {
    public final String fromWhere;

    public GpsLocationResult(long time, double latitude, double longitude, int accuracy, String fromWhere) {
        // The int accuracy widens to TrackPoint's float, so no fraction can be passed here.
        super(time, latitude, longitude, accuracy);
        this.fromWhere = fromWhere;
    }
}
