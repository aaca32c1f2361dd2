package com.sankuai.meituan.skyeye.library.core;

import com.meituan.privacy.AppUiUtils;

/**
 * Holds the skyeye config the report task loads on its first report; a pushed config replaces it,
 * read the same way.
 */
public final class SkyeyeConfigManager implements SkyeyeConfigListener {
    private static final SkyeyeConfigManager instance = new SkyeyeConfigManager();

    public volatile boolean initialized;
    public volatile SkyeyeConfig config;
    public volatile SkyeyeConfigListener configListener = this;

    private SkyeyeConfigManager() {
    }

    public static SkyeyeConfigManager getInstance() {
        return instance;
    }

    @Override
    public synchronized void onConfigUpdate(String configJson) {
        // A fresh config each time: keys absent from the push take defaults, not the old values.
        SkyeyeConfig updated = new SkyeyeConfig();
        updated.appVersion = AppUiUtils.appVersion == null ? "" : AppUiUtils.appVersion;
        updated.parse(configJson);
        // Published only after parse, so readers never see a half-read config.
        config = updated;
        notifyAll();
    }
}
