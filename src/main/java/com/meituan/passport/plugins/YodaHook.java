package com.meituan.passport.plugins;

/** The login SDK's hook into verification, registered with YodaPlugins by the SDK start-up. */
public class YodaHook {
}
