package com.meituan.android.common.kitefly;

import org.json.JSONObject;

/**
 * One tag's entry of the report config, as its JSON.
 */
public final class ConfigEntry {
    public final JSONObject config;

    public ConfigEntry(JSONObject config) {
        this.config = config;
    }
}
