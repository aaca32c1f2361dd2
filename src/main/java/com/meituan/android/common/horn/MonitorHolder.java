/*
 * Holds one shared SharkMonitor, created when the class is first loaded.
 */
package com.meituan.android.common.horn;

import com.dianping.nvnetwork.shark.monitor.SharkMonitor;

public abstract class MonitorHolder {
    public static final SharkMonitor sharkMonitor = new SharkMonitor(5);
}
