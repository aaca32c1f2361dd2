package com.meituan.metrics.config;

import java.util.HashMap;

/**
 * The samplers' local settings: whether page sampling is on, and the pages that carry their own
 * entry.
 */
public final class ConfigStore {

    private static final ConfigStore INSTANCE = new ConfigStore();

    /**
     * Page sampling is on until something turns it off.
     */
    public volatile boolean enabled = true;
    /**
     * A plain HashMap; it does no locking of its own.
     */
    public final HashMap<String, Object> pageConfigs = new HashMap<>();

    private ConfigStore() {
    }

    public static ConfigStore getInstance() {
        return INSTANCE;
    }
}
