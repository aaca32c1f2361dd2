package com.meituan.passport.plugins;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Hooks that the host app plugs into the login SDK.
 */
public final class PluginManager {
    private static final PluginManager INSTANCE = new PluginManager();
    public final AtomicReference<Object> chinaMobileHook = new AtomicReference<>();

    public static PluginManager getInstance() {
        return INSTANCE;
    }
}
