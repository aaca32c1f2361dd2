package com.sankuai.meituan.location.collector.provider;

import android.location.Location;

/**
 * Told by the collector's message handler (type 0) of each location event: a fix with its source
 * type, NMEA and satellite updates of a GPS fix, and an inertial (sensor) fix.
 */
public interface CollectorMsgHandler {
    void onLocationChanged(Location location, int type);

    void onNmea(Location location);

    void onSatellites(Location location);

    void onInertial(Location location);
}
