/*
 * Callbacks a scanner reports to: a raw result batch, single devices, an error, and the end.
 */
package com.android.scancenter.scan.callback;

import java.util.List;

/**
 * 蓝牙扫描回调2
 */
public interface ScanCallback {
    void onScanResults(List results);
    void onDeviceFound(final com.android.scancenter.scan.data.BleDevice device);
    void onScanError(final com.android.scancenter.scan.exception.ScanException error);
    void onFinish();
}
