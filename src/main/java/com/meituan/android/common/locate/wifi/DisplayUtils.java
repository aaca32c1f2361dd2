package com.meituan.android.common.locate.wifi;

import android.app.Activity;

/**
 * The screen's size and status bar height, cached once looked up, and whether an activity can
 * still be used.
 */
public final class DisplayUtils {
    /** Width and height in pixels; null until looked up. */
    public static int[] screenSize;
    /** In pixels; 0 until looked up. */
    public static int statusBarHeight;

    private DisplayUtils() {
    }

    /** No activity, or one finishing or destroyed. */
    public static boolean isActivityInvalid(Activity activity) {
        // Null is checked first, so isFinishing and isDestroyed are never called on a missing
        // activity.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
