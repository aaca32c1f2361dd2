// Interim: the first-commit SnifferConfigManager stays in pending/ (it needs the monitoring
// part's sniffer beans); this holds only what the storage center reads, and gives way to it.
package com.meituan.android.common.sniffer;

public final class SnifferConfigManager {
    public static volatile boolean enabled = true;
}
