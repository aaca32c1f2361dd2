package com.meituan.android.common.statistics.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * The screen facts the analytics environment reports.
 */
public final class DeviceUtil {
    private DeviceUtil() {
    }

    /** Width by height in pixels, as "1080*2340". */
    public static String getScreenResolution(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Pixels in the current orientation, so the same screen turned sideways gives "2340*1080".
        return metrics.widthPixels + "*" + metrics.heightPixels;
    }

    /** The screen density in dots per inch. */
    public static String getScreenDPI(Context context) {
        return String.valueOf(context.getResources().getDisplayMetrics().densityDpi);
    }
}
