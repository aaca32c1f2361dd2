package com.meituan.android.common.locate.altbeacon.beacon;

import com.meituan.android.common.locate.provider.BleInfoProvider;

/**
 * Follows the Bluetooth adapter for the beacon scan: a() when it turns on starts the scan, b()
 * when it turns off stops it.
 */
public final class BeaconScanSwitch {
    /**
     * The same provider is started by a() and stopped by b().
     */
    public final BleInfoProvider provider;

    public BeaconScanSwitch(BleInfoProvider provider) {
        this.provider = provider;
    }

    public void a() {
        provider.startScan();
    }

    public void b() {
        provider.stopScan();
    }
}
