package com.meituan.android.yoda.plugins;

import android.content.Context;

import com.meituan.android.yoda.util.ResourceUtils;

/**
 * What the host plugs into one verification run: the plugin that names the network environment,
 * the app context the requests are built with, and the optional risk check URL.
 */
public final class PluginManager {
    public static final PluginManager instance = new PluginManager();

    public volatile YodaPlugin config;
    public volatile Context context;
    public volatile String mtsiCheckUrl;

    public void setConfig(YodaPlugin plugin) {
        this.config = plugin;
    }

    /** Takes the app context the SDK was initialized with, unless one is set already. */
    public void init() {
        if (context == null) {
            context = ResourceUtils.appContext;
        }
    }
}
