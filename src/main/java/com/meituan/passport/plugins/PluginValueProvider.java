/*
 * Abstract source of one string value, which may fail with IOException.
 */
package com.meituan.passport.plugins;

public abstract class PluginValueProvider {
    public abstract String provideValue() throws java.io.IOException;
}
