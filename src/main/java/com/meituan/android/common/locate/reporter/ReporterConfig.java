package com.meituan.android.common.locate.reporter;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Switches of the gears locate, read from the locate config store: whether cached cell and Wi-Fi
 * signals and the location cache may be used, and whether the cache strategy is on.
 */
public final class ReporterConfig {
    private static volatile ReporterConfig instance;

    public boolean useCellCache;
    public boolean useWifiCache;
    public boolean useLocationCache = true;
    public boolean strategyEnabled;
    /** Whether the system locator may be restarted when it stalls. */
    public boolean enabled = true;

    /**
     * The store is read only on the first call, and later calls return that object, so changes to
     * the store after it are not seen. A null context on that first call keeps the defaults: cell
     * and Wi-Fi caches off, location cache and restart on, strategy off.
     */
    public static ReporterConfig getInstance(Context context) {
        if (instance == null) {
            synchronized (ReporterConfig.class) {
                if (instance == null) {
                    ReporterConfig config = new ReporterConfig();
                    if (context != null) {
                        SharedPreferences preferences = ConfigManager.getConfig(context);
                        config.useCellCache = preferences.getBoolean("use_cell_cache", false);
                        config.useWifiCache = preferences.getBoolean("use_wifi_cache", false);
                        config.useLocationCache = preferences.getBoolean("use_location_cache", true);
                        config.strategyEnabled = preferences.getBoolean("cache_strategy_enabled", false);
                        config.enabled = preferences.getBoolean("reporter_enabled", true);
                    }
                    instance = config;
                }
            }
        }
        return instance;
    }

    /**
     * Same as getInstance.
     */
    public static ReporterConfig of(Context context) {
        return getInstance(context);
    }
}
