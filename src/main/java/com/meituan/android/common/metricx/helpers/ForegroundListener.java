/*
 * Callback that AppBus.addForegroundListener stores and may run immediately.
 */
package com.meituan.android.common.metricx.helpers;

public interface ForegroundListener {
    void onForeground();
}
