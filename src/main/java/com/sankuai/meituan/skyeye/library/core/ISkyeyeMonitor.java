/*
 * Marker interface with no methods, implemented by SkyeyeMonitorImpl.
 */
package com.sankuai.meituan.skyeye.library.core;

public interface ISkyeyeMonitor {
}
