/*
 * Receives BLE scan events for a BleInfoProvider, keeps its bleScanStarted flag in step, and turns
 * batches of devices into beacon results. Devices collect in pendingDevices until a batch is
 * flushed through processBeaconScanResult. That method is throttled by the provider's scan
 * interval. It hands each record carrying the 0x02 0x15 marker to provider.onScanResult, then
 * rebuilds the shared BleScanConfig.beacons list from the provider's sorted results. An error is
 * reported to SnifferConfig when SkyeyeConfig.enabled is set, and the scan is stopped.
 */
package com.meituan.android.common.locate.provider;

import android.bluetooth.BluetoothDevice;

import com.android.scancenter.scan.callback.ScanListener;
import com.android.scancenter.scan.data.BleDevice;
import com.android.scancenter.scan.exception.ScanException;
import com.meituan.android.common.locate.ble.BleScanConfig;
import com.meituan.android.common.locate.ble.BleScanConfigHolder;
import com.meituan.android.common.locate.util.LogUtils;
import com.meituan.android.common.sniffer.SnifferConfig;
import com.sankuai.meituan.skyeye.library.core.SkyeyeConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BeaconScanCallback implements ScanListener {
    /**
     * Filled by collectDevice and cleared after each flush.
     */
    public final ArrayList<BleDevice> pendingDevices;
    public final BleInfoProvider provider;

    public BeaconScanCallback(BleInfoProvider bleInfoProvider) {
        this.provider = bleInfoProvider;
        this.pendingDevices = new ArrayList<>();
    }

    @Override // com.android.scancenter.scan.callback.ScanListener
    public final void onError(ScanException scanException) {
        if (SkyeyeConfig.enabled) {
            SnifferConfig.report(com.xiaomi.mipush.sdk.t.q(), "ble_scan_module", "type_scan_failed", "", 1L);
        }
        this.provider.bleScanStarted = false;
        this.provider.stopScan();
    }

    @Override // com.android.scancenter.scan.callback.ScanListener
    public final void onEnabledChanged(boolean enabled) {
        this.provider.bleScanStarted = enabled;
    }

    public final void collectDevice(BleDevice bleDevice) {
        // Once 100 devices are held, the whole batch is processed and cleared in the same call.
        if (this.pendingDevices.size() >= 100) {
            processBeaconScanResult(this.pendingDevices);
            this.pendingDevices.clear();
            return;
        }
        this.pendingDevices.add(bleDevice);
    }

    public final void onScanFinished(List<BleDevice> list) {
        this.provider.bleScanStarted = false;
    }

    public final void processBeaconScanResult(ArrayList<BleDevice> devices) {
        if (this.provider.bleScanEnabled) {
            if (devices == null || devices.size() == 0) {
                LogUtils.d("Beacon scan result: bleDevices == null || bleDevices.size() == 0");
                return;
            }
            LogUtils.d("Beacon scan result: size:" + devices.size());
            long currentTimeMillis = System.currentTimeMillis();
            // Batches arriving within scanOutputInterval of the last accepted one are ignored.
            // lastScanTime moves forward before parsing, so a batch that finds no beacon still
            // starts a new interval.
            if (currentTimeMillis - this.provider.lastScanTime > this.provider.scanOutputInterval) {
                this.provider.lastScanTime = System.currentTimeMillis();
                synchronized (BleInfoProvider.class) {
                    for (BleDevice device : devices) {
                        BluetoothDevice bluetoothDevice = device.device;
                        int rssi = device.rssi;
                        byte[] scanRecord = device.scanRecord;
                        // 在广播数据前部查找 0x02 0x15 标识
                        int offset = 2;
                        // Offsets 2 to 5 are tried, each testing bytes offset+2 and offset+3; e.g.
                        // offset 2 checks bytes 4 and 5, and the first matching offset is passed
                        // on.
                        while (offset <= 5) {
                            int markerIndex = offset + 3;
                            try {
                                // A record too short for the current offset ends the search; a
                                // null record throws, is logged, and the loop moves on to the next
                                // device.
                                if (markerIndex < scanRecord.length) {
                                    if ((scanRecord[offset + 2] & 0xff) == 2 && (scanRecord[markerIndex] & 0xff) == 21) {
                                        this.provider.onScanResult(bluetoothDevice, rssi, scanRecord, offset);
                                        break;
                                    }
                                    offset++;
                                    continue;
                                }
                                break;
                            } catch (Throwable e) {
                                LogUtils.log(e);
                                break;
                            }
                        }
                    }
                    CopyOnWriteArrayList cachedBeacons = BleScanConfig.beacons;
                    BleScanConfig config = BleScanConfigHolder.instance;
                    LinkedList scanResults = this.provider.scanResults;
                    // Under the config lock, a sorted copy of scanResults replaces
                    // BleScanConfig.beacons; a null or empty scanResults leaves the previous
                    // beacons in place.
                    synchronized (config) {
                        if (scanResults != null && scanResults.size() > 0) {
                            ArrayList sortedResults = new ArrayList<>(scanResults);
                            Collections.sort(sortedResults, new androidx.constraintlayout.core.d(18));
                            CopyOnWriteArrayList beacons = BleScanConfig.beacons;
                            beacons.clear();
                            beacons.addAll(sortedResults);
                        }
                    }
                }
            }
        }
    }
}
