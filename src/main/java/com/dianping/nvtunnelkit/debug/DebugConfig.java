/*
 * Single shared debug switch, off until something sets enabled.
 */
package com.dianping.nvtunnelkit.debug;

public final class DebugConfig {

    public static final DebugConfig INSTANCE = new DebugConfig();

    public boolean enabled;
}
