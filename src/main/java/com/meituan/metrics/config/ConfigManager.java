package com.meituan.metrics.config;

import android.text.TextUtils;

import com.meituan.android.common.horn.Horn;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the metrics SDK's remote config, which comes through Horn. Until one is there, sampling
 * that needs it stays off.
 */
public final class ConfigManager {

    private static final ConfigManager INSTANCE = new ConfigManager();

    /** The Horn type the remote config comes in (its traffic switch is kept in "metrics_remote_config_traffic"). */
    public static final String HORN_TYPE = "metrics_remote_config";

    public volatile MetricsRemoteConfigV2 remoteConfig;
    private volatile boolean following;
    /** Whether the native hooks are on, and the libraries they hook. */
    public volatile boolean hookEnabled;
    public volatile String[] hookTargets = new String[0];
    /** Whether native traces are collected. */
    public volatile boolean nativeTraceEnabled;
    /** Whether touch events are attached to scroll reports. */
    public volatile boolean touchInfoEnabled;

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * The config in force: from the first call on it follows the remote config's Horn type, and
     * until one arrives it is the one Horn kept from an earlier run.
     */
    public MetricsRemoteConfigV2 getConfig() {
        // Registers with Horn only on the first call. Later configs reach onConfig through that
        // registration.
        if (!following) {
            following = true;
            Horn.register(HORN_TYPE, this::onConfig);
        }
        if (remoteConfig == null) {
            // The cached string goes through the same parse as a fetched one. An empty or missing
            // cache leaves the config null, and the next call tries again.
            onConfig(true, Horn.accessCache(HORN_TYPE));
        }
        return remoteConfig;
    }

    private void onConfig(boolean success, String config) {
        // A failed or empty delivery keeps the config already in force. Unparsable JSON is logged
        // and also leaves it as it was.
        if (success && !TextUtils.isEmpty(config)) {
            try {
                remoteConfig = new MetricsRemoteConfigV2(new JSONObject(config));
            } catch (JSONException e) {
                _COROUTINE.a.D("Metrics.ConfigManager", "bad remote config", e);
            }
        }
    }

    public MetricsRemoteConfigV2 getConfigV2() {
        // Neither registers nor reads the cache, so it stays null until getConfig has loaded a
        // config.
        return remoteConfig;
    }

    /** Whether any remote config is in force. */
    public boolean isEnabled() {
        return remoteConfig != null;
    }

    public boolean isScrollEnable(String page) {
        // Copied to a local so a config swapped in mid-call cannot give a null or mixed answer.
        MetricsRemoteConfigV2 config = remoteConfig;
        return config != null && config.isScrollEnable(page);
    }

    /** Whether the page samples FPS at all, as page or scroll FPS. */
    public boolean isFpsEnabledFor(String page) {
        // Reads the config once for both checks, for the same reason.
        MetricsRemoteConfigV2 config = remoteConfig;
        return config != null && (config.isFpsPageEnable(page) || config.isScrollEnable(page));
    }

    public boolean isTouchInfoEnabled() {
        return touchInfoEnabled;
    }
}
