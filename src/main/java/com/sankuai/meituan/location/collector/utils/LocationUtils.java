package com.sankuai.meituan.location.collector.utils;

import android.content.Context;
import android.location.Location;
import android.os.Build;

/**
 * Location checks of the collector.
 */
public final class LocationUtils {
    private LocationUtils() {
    }

    /** Whether the fix came from a mock provider rather than the device. */
    public static boolean isMockLocation(Context context, Location location) {
        if (location == null) {
            return false;
        }
        // isMock is used from API 31 (S) on; older devices only have isFromMockProvider.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? location.isMock() : location.isFromMockProvider();
    }
}
