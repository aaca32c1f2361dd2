/*
 * Immutable holder that pairs a Location with a flag for whether it came from cache and two time
 * values supplied by the caller. All fields are public, final and set only by the constructor.
 */
package com.meituan.android.common.locate;

import android.location.Location;

public final class LocationFix {

    public LocationFix(Location location, boolean cached, long timestamp, long elapsedRealtime) {
        this.location = location;
        this.cached = cached;
        this.timestamp = timestamp;
        this.elapsedRealtime = elapsedRealtime;
    }

    /** 定位数据 */
    public final Location location;

    /** 是否是缓存的数据 */
    public final boolean cached;

    public final long timestamp;

    public final long elapsedRealtime;
}
