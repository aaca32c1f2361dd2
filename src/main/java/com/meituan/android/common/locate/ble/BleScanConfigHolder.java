package com.meituan.android.common.locate.ble;

/** The process's one BleScanConfig, also the lock for its beacons list. */
public final class BleScanConfigHolder {
    /**
     * Synchronize on this object to change BleScanConfig.beacons.
     */
    public static final BleScanConfig instance = new BleScanConfig();

    private BleScanConfigHolder() {
    }
}
