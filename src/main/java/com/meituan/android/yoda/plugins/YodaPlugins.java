package com.meituan.android.yoda.plugins;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * What the host app plugs into the verification SDK: hooks, and the login SDK's plugin.
 */
public final class YodaPlugins {
    public static final YodaPlugins INSTANCE = new YodaPlugins();

    public final AtomicBoolean initialized = new AtomicBoolean();
    public final List<Object> hooks = new CopyOnWriteArrayList<>();
    public final AtomicReference<Object> passportPlugin = new AtomicReference<>();

    public void init() {
        // Only sets the flag, so calling it again changes nothing.
        initialized.set(true);
    }

    public void registerHook(Object hook) {
        // A null hook is ignored, and so is a hook already in the list by equals.
        if (hook != null && !hooks.contains(hook)) hooks.add(hook);
    }
}
