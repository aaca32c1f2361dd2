package com.meituan.passport.plugins;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The hooks the host app installs into the login SDK at start-up; each slot is set once.
 */
public final class PassportPlugins {
    private static final PassportPlugins INSTANCE = new PassportPlugins();
    /**
     * AtomicReference lets each slot be set and read across threads without a lock.
     */
    public final AtomicReference<Object> restAdapterHook = new AtomicReference<>();
    public final AtomicReference<Object> passportHook = new AtomicReference<>();
    public final AtomicReference<Object> pluginHook = new AtomicReference<>();
    /** The login page settings the host app gives (null: the SDK's own). */
    public final AtomicReference<Object> loginConfig = new AtomicReference<>();

    public static PassportPlugins getInstance() {
        return INSTANCE;
    }

    /**
     * Null until the host app sets one; the SDK's own settings apply then.
     */
    public Object getLoginConfig() {
        return loginConfig.get();
    }
}
