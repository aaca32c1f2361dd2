package com.meituan.android.common.locate.reporter;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings of the gears (network) locate: how many 150 ms waits for a fresh Wi-Fi scan before a
 * post (default 10), and how long a reply may take before it is dropped (default 15 s), read from
 * the locate config store.
 */
public final class GearsConfig {
    private static volatile GearsConfig instance;

    /**
     * The wait is at most 10 × 150 ms = 1.5 s before the post goes out.
     */
    public int wifiWaitCount = 10;
    public long postTimeout = 15000L;

    public static GearsConfig getInstance(Context context) {
        if (instance == null) {
            synchronized (GearsConfig.class) {
                if (instance == null) {
                    GearsConfig config = new GearsConfig();
                    // Without a context the defaults become the instance, and the store is not
                    // read on later calls.
                    if (context != null) {
                        SharedPreferences preferences = ConfigManager.getConfig(context);
                        // The store is read only when the instance is created, so a later config
                        // change does not reach this instance.
                        config.wifiWaitCount = preferences.getInt("gears_wifi_wait_count", config.wifiWaitCount);
                        config.postTimeout = preferences.getLong("gears_post_timeout", config.postTimeout);
                    }
                    // The instance is published only once it is fully filled, so other threads
                    // never see defaults mixed with stored values.
                    instance = config;
                }
            }
        }
        return instance;
    }
}
