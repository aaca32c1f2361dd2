/*
 * Marker type that makes AppBus keep these listeners in a separate queue and post them through
 * laggyConfig.
 */
package com.meituan.android.common.metricx.helpers;

public interface SyncForegroundListener extends ForegroundListener {
}
