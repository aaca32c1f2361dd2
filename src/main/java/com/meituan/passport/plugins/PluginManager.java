package com.meituan.passport.plugins;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Hooks that the host app plugs into the login SDK.
 */
public final class PluginManager {
    /**
     * One instance per process, so every caller sees the same hooks and providers.
     */
    private static final PluginManager INSTANCE = new PluginManager();
    /**
     * Atomic, so a hook set on one thread is seen when read on another.
     */
    public final AtomicReference<Object> chinaMobileHook = new AtomicReference<>();
    private final PluginValueProvider valueProvider = new DefaultPluginValueProvider();
    private final WebSchemeProvider webProvider = new WebSchemeProvider(1);

    public static PluginManager getInstance() {
        return INSTANCE;
    }

    public PluginValueProvider getValueProvider() {
        return valueProvider;
    }

    public WebSchemeProvider getWebProvider() {
        return webProvider;
    }
}
