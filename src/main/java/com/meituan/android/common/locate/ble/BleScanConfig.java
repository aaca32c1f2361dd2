package com.meituan.android.common.locate.ble;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The BLE scan settings BleInfoProvider parsed last (strategy, result capacity, report timeout)
 * and the beacons of the last processed scan, strongest first; changes to beacons happen while
 * holding BleScanConfigHolder.instance.
 */
public final class BleScanConfig {
    /**
     * Writers lock BleScanConfigHolder.instance; readers may iterate the copy-on-write list
     * without it.
     */
    public static final CopyOnWriteArrayList<Object> beacons = new CopyOnWriteArrayList<>();
    /**
     * volatile so values written when the config is parsed are seen by other threads.
     */
    public static volatile int scanStrategy;
    public static volatile int callbackListCapacity;
    public static volatile long reportTimeout;
}
