package com.meituan.android.common.locate.provider;

import com.android.scancenter.ScanCenter;
import com.android.scancenter.scan.api.api21.Api21Scanner;
import com.meituan.android.common.locate.util.LogUtils;

/**
 * A tick of a locate timer; kind 0 is BleInfoProvider's: unless a scan is already running, it
 * starts a BLE scan with the provider's setting, reporting to its BeaconScanCallback (held in an
 * ObjectHolder).
 */
public final class ScanTimerTask implements Runnable {
    public final int kind;
    public final Object target;

    public ScanTimerTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // kind is not read. Every tick takes target as a BleInfoProvider.
        BleInfoProvider provider = (BleInfoProvider) target;
        // A scan already running, or BLE scanning being off, makes the tick a no-op, so ticks
        // never start overlapping scans.
        if (provider.bleScanStarted || !provider.bleScanEnabled) {
            return;
        }
        Api21Scanner scanner = (Api21Scanner) ScanCenter.scanner.guard;
        // The scanner takes the beacon callback in metrics' ObjectHolder (the scan listener that hands
        // on to it), as MultiProcessHelper builds the session's result callback from.
        provider.bleScanStarted = scanner != null && scanner.startScan(provider.scanSetting, new com.meituan.metrics.ObjectHolder(0, provider.bleCallback));
        LogUtils.d("Beacon BLEInfoProvider scan started: " + provider.bleScanStarted);
    }
}
