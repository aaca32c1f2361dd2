package com.meituan.android.common.locate.model;

/** A track point from a network (gears) locate. */
public class GearsTrackPoint extends TrackPoint {
    public GearsTrackPoint(long time, double latitude, double longitude, float accuracy) {
        // This class adds no state; it only marks the point as coming from gears.
        super(time, latitude, longitude, accuracy);
    }
}
