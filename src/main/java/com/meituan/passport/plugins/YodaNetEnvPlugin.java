/*
 * Yoda plugin that always reports network environment 1, whatever the runtime state.
 */
package com.meituan.passport.plugins;

public final class YodaNetEnvPlugin extends com.meituan.android.yoda.plugins.YodaPlugin {
    @Override
    public final int getNetEnv() {
        return 1;
    }
}
