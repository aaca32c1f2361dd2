package com.sankuai.titans.debug.adapter.plugin;

import com.sankuai.titans.protocol.lifecycle.ITitansPlugin;

import java.util.List;

/**
 * A debug build's provider of extra container plugins.
 */
public interface ITitansDebugPlugin {
    /**
     * The debug plugins to run, built from the config the app's adapter supplies.
     */
    List<ITitansPlugin> getDebugPlugin(ITitansDebugPluginConfig config);
}
