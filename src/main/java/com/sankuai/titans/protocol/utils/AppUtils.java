package com.sankuai.titans.protocol.utils;

import android.app.Activity;
import android.content.Context;
import android.os.BatteryManager;
import android.os.Build;

/**
 * Small device and activity queries for the container.
 */
public class AppUtils {

    /**
     * True while the activity is neither finishing nor destroyed.
     */
    public static boolean isActivityAlive(Activity activity) {
        // A null activity counts as not alive. isDestroyed needs API 17.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * The battery charge in percent, or -1 when the device does not tell it.
     */
    public static int getRemainingBattery(Context context) {
        BatteryManager batteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        if (batteryManager == null) {
            return -1;
        }
        // getIntProperty returns Integer.MIN_VALUE when the property is not supported, and that is
        // turned into -1 for callers.
        int capacity = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        return capacity == Integer.MIN_VALUE ? -1 : capacity;
    }

    /**
     * True on Android 10 (Q) and later, where files go to shared storage through MediaStore.
     */
    public static boolean androidCompatQ() {
        // Q is API level 29.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
