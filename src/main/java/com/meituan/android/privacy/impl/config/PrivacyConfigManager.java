package com.meituan.android.privacy.impl.config;

import android.content.Context;

/**
 * Which privacy config is in force (currentConfig): the pending one during launch, then the loaded
 * one (the switch is TaskRunnable2 kind 11, under this manager's lock).
 */
public final class PrivacyConfigManager {
    public final Context context;
    /**
     * Not volatile, so read and replace it under this manager's lock, as the switch to
     * loadedConfig does.
     */
    public PrivacyConfig currentConfig;
    public PrivacyConfig loadedConfig;

    public PrivacyConfigManager(Context context, PrivacyConfig pendingConfig, PrivacyConfig loadedConfig) {
        this.context = context;
        this.currentConfig = pendingConfig;
        this.loadedConfig = loadedConfig;
    }
}
