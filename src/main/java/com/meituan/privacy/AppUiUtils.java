package com.meituan.privacy;

/**
 * The app version the skyeye config is read for; set once, empty when it is not known.
 */
public final class AppUiUtils {
    public static volatile String appVersion;

    private AppUiUtils() {
    }
}
