/*
 * Snapshot of an android Location fix held in public fields. Accuracy, altitude, bearing and speed
 * are copied only when the fix reports them and otherwise stay 0. Time, latitude and longitude are
 * always copied.
 */
package com.sankuai.meituan.location.collector.provider;

import android.location.Location;
import android.os.SystemClock;

import com.sankuai.meituan.location.collector.LocationCollector;
import com.sankuai.meituan.location.collector.utils.LocationUtils;

public final class LocationInfo {
    public float accuracy;
    public double altitude;
    public float bearing;
    public int gnssCount;
    public double gpsAltitude;
    public double gpsLatitude;
    public long gpsGotTime;
    public double gpsLongitude;
    public int gpsType;
    public double latitude;
    public double longitude;
    public boolean mockLocation;
    public int satellites;
    public float speed;
    public long time;

    /**
     * Needs a non-null location. gnssCount, satellites, gpsType and the gpsAltitude, gpsLatitude
     * and gpsLongitude fields are not set here and stay at zero.
     */
    public LocationInfo(Location location) {
        if (location.hasAccuracy()) {
            this.accuracy = location.getAccuracy();
        }
        if (location.hasAltitude()) {
            this.altitude = location.getAltitude();
        }
        if (location.hasBearing()) {
            this.bearing = location.getBearing();
        }
        if (location.hasSpeed()) {
            this.speed = location.getSpeed();
        }
        this.time = location.getTime();
        this.latitude = location.getLatitude();
        this.longitude = location.getLongitude();
        // Mock detection uses the context returned by LocationCollector.getMyContext().
        this.mockLocation = LocationUtils.isMockLocation(LocationCollector.getMyContext(), location);
        SystemClock.elapsedRealtime();
        // getExtras() may return null on a fix without extras, in which case gpsGotTime keeps
        // its zero default; with extras present a missing key yields 0.
        if (location.getExtras() != null) {
            this.gpsGotTime = location.getExtras().getLong("gpsGotTime", 0L);
        }
    }

    /**
     * Leaves every field at its Java default.
     */
    public LocationInfo() {
    }
}
