/*
 * Empty final class with no fields, constructors or methods declared.
 */
package com.meituan.passport.plugins;

public final class PluginHolder {
}
