/*
 * Filters per-device scan reports through a bounded list of recently seen devices. A device not
 * already in the list is appended, passed to the BeaconScanCallback held in metrics.target, and a
 * task is posted on the dispatcher. Errors go straight to the dispatcher. onFinish hands the list
 * to the same target. The list capacity is derived once in the constructor from settings.maxSize.
 */
package com.android.scancenter.scan.callback;

import com.android.scancenter.scan.setting.ScanMode;
import com.meituan.metrics.ObjectHolder;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 带缓存的蓝牙扫描结果回调
 */
public final class CachingScanCallback implements com.android.scancenter.scan.callback.ScanCallback {

    public final ObjectHolder metrics;
    public final com.android.scancenter.scan.api.CompositeHandler dispatcher;
    public final com.android.scancenter.scan.setting.ScanMode settings;
    public final com.android.scancenter.scan.util.RecentDeviceCache recentDevices;


    public CachingScanCallback(ObjectHolder holder, com.android.scancenter.scan.api.CompositeHandler compositeHandler, 
                                ScanMode scanMode) {
        this.metrics = holder;
        this.dispatcher = compositeHandler;
        this.settings = scanMode;
        // A maxSize of 0 or less gives 50; otherwise it is capped at 200. For example, 120 gives
        // 120 and 500 gives 200.
        int maxSize = this.settings.maxSize;
        int v;
        if (maxSize <= 0) {
            v = 50;
        } else {
            v = Math.min(200, maxSize);
        }
        com.android.scancenter.scan.util.RecentDeviceCache cache = new com.android.scancenter.scan.util.RecentDeviceCache();
        // This 5 is overwritten below, so the capacity that takes effect is always v.
        cache.capacity = 5;
        cache.devices = new LinkedList<>();
        cache.capacity = v;
        this.recentDevices = cache;
    }


    /**
     * Batch results are ignored; only per-device callbacks fill the cache.
     */
    @Override
    public final void onScanResults(List results) {
    }

    @Override
    public final void onDeviceFound(final com.android.scancenter.scan.data.BleDevice device) {
        // Duplicates are only checked when cacheEnabled. contains relies on BleDevice.equals, so a
        // report counts as a duplicate when its address matches ignoring case. With the cache off,
        // every report is treated as new but is still stored.
        boolean isDuplicate = false;
        if (settings.cacheEnabled) {
            AtomicBoolean isDupFlag = new AtomicBoolean(false);
            LinkedList devices = recentDevices.devices;
            isDupFlag.getAndSet(devices.contains(device));
            isDuplicate = isDupFlag.get();
        }
        if (!isDuplicate) {
            LinkedList devices = recentDevices.devices;
            // 超出容量时移除最早的设备
            if (devices.size() >= recentDevices.capacity) {
                devices.remove();
            }
            // offer appends at the tail, so the head removed above is always the oldest entry. At
            // capacity 50 with 50 entries, one is dropped and one added, leaving 50.
            devices.offer(device);
            ((com.meituan.android.common.locate.provider.BeaconScanCallback) metrics.target).collectDevice(device);
            // Posted only after the device is cached and collected.
            dispatcher.post(new androidx.core.app.b(7, this, device, false));
        }
    }

    @Override
    public final void onScanError(final com.android.scancenter.scan.exception.ScanException error) {
        // Errors do not touch the cache.
        dispatcher.post(new androidx.core.app.b(8, this, error, false));
    }

    /**
     * Passes the cache's own list object, holding at most capacity recent devices.
     */
    @Override
    public final void onFinish() {
        ((com.meituan.android.common.locate.provider.BeaconScanCallback) metrics.target).onScanFinished(recentDevices.devices);
    }
}
