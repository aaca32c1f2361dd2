package com.meituan.android.common.sniffer;

/**
 * Whether the sniffer's configuration has been loaded.
 */
public final class SnifferConfig {
    public static volatile boolean initialized;
}
