package com.meituan.metrics.config;

/**
 * Holds the metrics SDK's remote config. Until one is set, sampling that needs it stays off.
 */
public final class ConfigManager2 {

    private static final ConfigManager2 INSTANCE = new ConfigManager2();

    public volatile MetricsRemoteConfigV2 remoteConfig;
    /** Whether the native hooks are on, and the libraries they hook. */
    public volatile boolean hookEnabled;
    public volatile String[] hookTargets = new String[0];
    /** Whether native traces are collected. */
    public volatile boolean nativeTraceEnabled;
    /** Whether touch events are attached to scroll reports. */
    public volatile boolean touchInfoEnabled;

    private ConfigManager2() {
    }

    public static ConfigManager2 getInstance() {
        return INSTANCE;
    }

    public MetricsRemoteConfigV2 getConfig() {
        return remoteConfig;
    }

    public MetricsRemoteConfigV2 getConfigV2() {
        return remoteConfig;
    }

    /** Whether any remote config is in force. */
    public boolean isEnabled() {
        return remoteConfig != null;
    }

    public boolean isScrollEnable(String page) {
        MetricsRemoteConfigV2 config = remoteConfig;
        return config != null && config.isScrollEnable(page);
    }

    /** Whether the page samples FPS at all, as page or scroll FPS. */
    public boolean isFpsEnabledFor(String page) {
        MetricsRemoteConfigV2 config = remoteConfig;
        return config != null && (config.isFpsPageEnable(page) || config.isScrollEnable(page));
    }

    public boolean isTouchInfoEnabled() {
        return touchInfoEnabled;
    }
}
