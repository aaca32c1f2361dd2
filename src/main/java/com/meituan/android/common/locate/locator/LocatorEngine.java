package com.meituan.android.common.locate.locator;

import android.location.Location;

import com.meituan.android.common.locate.GotLocationListener;

/**
 * The GPS engine's side of the locator message handler: whether a fix exists, the locations it
 * hands on to its listener (with their source type), and the last satellite report.
 */
public final class LocatorEngine {
    /**
     * Static: one last satellite report shared by all engines.
     */
    public static volatile Location lastSatellites;

    public volatile boolean hasFix;
    public volatile GotLocationListener listener;
    public volatile int lastType;

    public void onLocation(Location location, int type) {
        // The type is kept even when the location is null or nobody listens.
        lastType = type;
        if (listener != null && location != null) {
            listener.onLocationGot(location);
        }
    }

    public static void onSatellites(Location location) {
        lastSatellites = location;
    }
}
