package com.meituan.passport.plugins;

/**
 * The plugin hook the start-up installs by default, of the given kind.
 */
public final class DefaultPluginHook {
    public final int type;

    public DefaultPluginHook(int type) {
        // Set once at construction; type tells which kind of hook this is.
        this.type = type;
    }
}
