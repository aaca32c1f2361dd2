package com.meituan.android.common.locate;

import android.location.Location;

/**
 * A location fix as the SDK hands it to its listeners.
 */
public class MtLocation extends Location {
    public MtLocation(Location location) {
        super(location);
    }

    /** The platform location this fix is. */
    public Location getLocation() {
        return this;
    }
}
