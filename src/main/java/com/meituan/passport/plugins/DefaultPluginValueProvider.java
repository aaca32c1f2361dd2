/*
 * Supplies a fixed empty value and never throws the declared IOException.
 */
package com.meituan.passport.plugins;

public final class DefaultPluginValueProvider extends PluginValueProvider {
    @Override
    public final String provideValue() {
        return "";
    }
}
