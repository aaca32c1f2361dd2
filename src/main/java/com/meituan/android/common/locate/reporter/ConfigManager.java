package com.meituan.android.common.locate.reporter;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The collector's stored settings (such as collector_filter_gps_distance).
 */
public final class ConfigManager {
    public static final String PREFERENCES_NAME = "locate_collector_config";

    private ConfigManager() {
    }

    public static SharedPreferences getConfig(Context context) {
        // The application context is used so a passed activity is not held. Every caller shares
        // the one private store.
        return context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }
}
