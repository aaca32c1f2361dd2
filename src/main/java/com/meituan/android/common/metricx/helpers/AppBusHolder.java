/*
 * Holds the single shared listener-bus AppBus, built in mode 0 at class load.
 */
package com.meituan.android.common.metricx.helpers;

public abstract class AppBusHolder {
    public static final AppBus bus = new AppBus(0);
}
