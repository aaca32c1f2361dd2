package com.sankuai.titans.debug.adapter;

import com.sankuai.titans.debug.adapter.plugin.ITitansDebugPlugin;

/**
 * Where a debug build registers its plugin provider; none is registered in a release build.
 */
public class TitansDebugManager {
    /**
     * Volatile, so a plugin set on one thread is seen on others. Null until set, so callers must
     * check.
     */
    private static volatile ITitansDebugPlugin sDebugPlugin;

    public static void setTitansDebugPlugin(ITitansDebugPlugin debugPlugin) {
        sDebugPlugin = debugPlugin;
    }

    public static ITitansDebugPlugin getTitansDebugPlugin() {
        return sDebugPlugin;
    }
}
