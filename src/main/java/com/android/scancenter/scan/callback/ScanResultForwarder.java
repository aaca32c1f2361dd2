/*
 * Forwards scan callbacks to a BeaconScanCallback without any caching or duplicate filtering.
 * Batch results are converted from platform ScanResult objects into BleDevice instances and passed
 * on as one list. Single devices go straight through. Errors are posted to the dispatcher, and
 * finish is posted to the background handler. Every callback skips the provider and its posts when
 * locationProvider is null.
 */
package com.android.scancenter.scan.callback;

import com.android.scancenter.scan.setting.ScanModeConfig;
import com.meituan.android.common.locate.provider.BeaconScanCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 蓝牙扫描结果转发
 */
public final class ScanResultForwarder implements com.android.scancenter.scan.callback.ScanCallback {

    public final BeaconScanCallback locationProvider;
    public final com.android.scancenter.scan.api.CompositeHandler dispatcher;
    public final com.android.scancenter.scan.api.ScanResultHandler backgroundDispatcher;
    
    /**
     * Only the provider and the two handlers are kept.
     */
    public ScanResultForwarder(BeaconScanCallback provider, com.android.scancenter.scan.api.CompositeHandler compositeHandler, ScanModeConfig scanMode, 
                             com.android.scancenter.scan.api.ScanResultHandler backgroundDispatcher) {
        this.locationProvider = provider;
        this.dispatcher = compositeHandler;
        this.backgroundDispatcher = backgroundDispatcher;
    }

    @Override
    public final void onScanResults(final List results) {
        // Each element must be an android.bluetooth.le.ScanResult, or the cast throws
        // ClassCastException. The conversion runs even when no provider is set.
        ArrayList<com.android.scancenter.scan.data.BleDevice> bleDevices = new ArrayList<>();
        for (Object result : results) {
            android.bluetooth.le.ScanResult scanResult = (android.bluetooth.le.ScanResult) result;
            // A missing scan record becomes a null byte array rather than an empty one.
            bleDevices.add(new com.android.scancenter.scan.data.BleDevice(scanResult.getDevice(), scanResult.getRssi(), scanResult.getScanRecord() == null ? null : scanResult.getScanRecord().getBytes(), scanResult.getTimestampNanos()));
        }
        // An empty input list still produces a call with an empty list.
        if (locationProvider != null) {
            locationProvider.processBeaconScanResult(bleDevices);
        }
    }

    @Override
    public final void onDeviceFound(com.android.scancenter.scan.data.BleDevice device) {
        if (locationProvider != null) {
            locationProvider.collectDevice(device);
        }
    }

    @Override
    public final void onScanError(final com.android.scancenter.scan.exception.ScanException error) {
        if (locationProvider != null) {
            dispatcher.post(new androidx.core.app.b(6, this, error, false));
        }
    }

    @Override
    public final void onFinish() {
        if (locationProvider != null) {
            // Finish work runs on the background handler, not on the dispatcher used for errors.
            backgroundDispatcher.post(new com.meituan.android.common.locate.locator.trigger.TaskRunnable(4, this));
        }
    }
}
