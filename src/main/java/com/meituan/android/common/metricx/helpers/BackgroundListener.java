/*
 * Callback that AppBus.addBackgroundListener stores and may run immediately.
 */
package com.meituan.android.common.metricx.helpers;

public interface BackgroundListener {
    void onBackground();
}
