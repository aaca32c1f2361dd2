package com.meituan.android.common.statistics.config;

import android.content.Context;

/**
 * The analytics SDK's switches; the SC copy of the app-start record is sent unless switched off,
 * and nothing in this commit switches it off.
 */
public final class ConfigManager {
    private static volatile ConfigManager instance;
    public volatile boolean asScDisabled;

    private ConfigManager() {
    }

    /**
     * Double-checked: the lock is taken only until the instance exists, and volatile makes the
     * finished instance visible to other threads.
     */
    public static ConfigManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }

    public boolean isAsScDisabled() {
        return asScDisabled;
    }
}
