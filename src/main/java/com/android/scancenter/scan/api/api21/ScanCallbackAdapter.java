/*
 * Receives platform BLE scan callbacks for one scan type and reposts them as Messages to the given
 * Handler, putting the type in arg1: what 0 with a BleDevice for a single result, what 16 with the
 * list for a batch, what 1 with the error code in arg2. Single results whose advertise flags are
 * not 6 are dropped, as are batches that repeat the previous one.
 */
package com.android.scancenter.scan.api.api21;

import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Message;

import com.android.scancenter.scan.data.BleDevice;

import java.util.List;

//在这里做规则过滤
public final class ScanCallbackAdapter extends ScanCallback {

    public final int scanType;
    public final Handler handler;
    /**
     * The last batch forwarded, compared against the next to find repeats.
     */
    public List lastResults;

    public ScanCallbackAdapter(int scanType, Handler handler) {
        this.scanType = scanType;
        this.handler = handler;
    }

    @Override
    public final void onBatchScanResults(List results) {
        // Null or empty batches are ignored and leave lastResults unchanged.
        if (results == null || results.isEmpty()) {
            return;
        }

        // skip a batch identical in size and first timestamp to the previous one
        if (lastResults != null
                && lastResults.size() == results.size()
                && ((ScanResult) lastResults.get(0)).getTimestampNanos()
                == ((ScanResult) results.get(0)).getTimestampNanos()) {
            return;
        }

        lastResults = results;

        Handler handler = this.handler;
        Message message = handler.obtainMessage();
        message.what = 16;
        message.obj = results;
        message.arg1 = scanType;
        handler.sendMessage(message);
    }

    @Override
    public final void onScanFailed(int errorCode) {
        Handler handler = this.handler;
        Message message = handler.obtainMessage();
        message.what = 1;
        message.arg2 = errorCode;
        message.arg1 = scanType;
        handler.sendMessage(message);
    }

    @Override
    public final void onScanResult(int callbackType, ScanResult result) {
        if (result == null) {
            return;
        }

        // -1 marks a missing scan record, so such results never pass the check below.
        int advertiseFlags = result.getScanRecord() == null ? -1 : result.getScanRecord().getAdvertiseFlags();
        if (advertiseFlags != 6) {
            return;
        }

        Handler handler = this.handler;
        Message message = handler.obtainMessage();
        message.what = 0;
        // The raw record bytes go into BleDevice, or null when there is no record.
        byte[] scanRecord = result.getScanRecord() == null ? null : result.getScanRecord().getBytes();
        BleDevice bleDevice = new BleDevice(result.getDevice(), result.getRssi(), scanRecord, result.getTimestampNanos());
        if (result.getScanRecord() != null) {
            result.getScanRecord().getServiceUuids();
        }
        bleDevice.dataStatus = advertiseFlags;
        bleDevice.legacy = result.isLegacy();
        bleDevice.secondaryPhy = result.getSecondaryPhy();
        // connectable is stored as 2 for true or 4 for false, not as a boolean.
        bleDevice.connectable = result.isConnectable() ? 2 : 4;
        message.obj = bleDevice;
        message.arg1 = scanType;
        handler.sendMessage(message);
    }

}
