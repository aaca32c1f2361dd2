/*
 * Runs on the scanner's HandlerThread in mode 0 and turns messages posted by ScanCallbackAdapter
 * into calls on each session's ScanCallback, finding the sessions in Api21Scanner.scanSessions by
 * the scan type in arg1. Device messages (what 0) and batch messages (what 16) fan out to every
 * callback registered for that type. An error (what 1) removes the type's whole session map,
 * reports the error to each callback, then stops the scan. Mode 1 instead forwards each message to
 * a Handler.Callback read from ref.
 */
package com.android.scancenter.scan.api;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.compose.animation.core.O0;

import com.android.scancenter.scan.api.api21.Api21Scanner;
import com.android.scancenter.scan.callback.ScanCallback;
import com.android.scancenter.scan.data.BleDevice;
import com.android.scancenter.scan.exception.ScanException;
import com.android.scancenter.scan.setting.ScanModeConfig;
import com.android.scancenter.scan.setting.ScanSetting;
import com.meituan.android.common.unionid.oneid.cache.OneIdCache;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ScanResultHandler extends Handler {

    /**
     * Holds an Api21Scanner in mode 0 or a Handler.Callback otherwise; a cleared reference turns
     * the message into a no-op.
     */
    public WeakReference ref;
    // 0: dispatches BLE scan events to the scanner's sessions, otherwise forwards to a Handler.Callback
    public final int mode;

    /**
     * Mode 1, on the current thread's looper.
     */
    public ScanResultHandler() {
        super();
        this.mode = 1;
    }
    /**
     * Mode 0, on the looper passed in, which Api21Scanner takes from its own HandlerThread.
     */
    public ScanResultHandler(Looper looper, Api21Scanner api21Scanner) {
        super(looper);
        this.mode = 0;
        this.ref = new WeakReference<>(api21Scanner);
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (mode) {
            case 0: {
                //ble扫描的Api实现
                Api21Scanner scanner = (Api21Scanner) this.ref.get();
                if (scanner == null) {
                    break;
                }

                switch (msg.what) {
                    //标准事件
                    case 0: {
                        BleDevice device = (BleDevice) msg.obj;
                        if (device == null) {
                            break;
                        }
                        // arg1 is the adapter's scanType, the same key under which addSetting
                        // stored the sessions.
                        int scanMode = msg.arg1;
                        //当前事件的scanMode
                        ConcurrentHashMap<ScanSetting, ScanCallback> scanBack = scanner.scanSessions.get(scanMode);
                        if (scanBack == null) {
                            break;
                        }
                        // Iteration over a ConcurrentHashMap is weakly consistent, so settings
                        // added or finished on the main thread during the loop do not throw.
                        for (Map.Entry<ScanSetting, ScanCallback> entry : scanBack.entrySet()) {
                            ScanModeConfig scanMode1 = entry.getKey().scanMode;
                            O0 stats = entry.getKey().stats;
                            // Fills stats.d with a new OneIdCache on the first device seen for
                            // that setting.
                            if (stats.d == null) {
                                stats.d = new OneIdCache(0);
                            }
                            OneIdCache cache = (OneIdCache) stats.d;
                            cache.getClass();
                            ScanCallback callback = entry.getValue();
                            callback.onDeviceFound(device);
                        }
                        break;
                    }
                    //其他事件
                    case 16: {
                        // The list from onBatchScanResults goes unchanged to every callback for
                        // the type.
                        List results = (List) msg.obj;
                        if (results == null) {
                            break;
                        }
                        int scanMode = msg.arg1;
                        //当前事件的scanMode
                        ConcurrentHashMap<ScanSetting, ScanCallback> scanBack = scanner.scanSessions.get(scanMode);
                        if (scanBack == null) {
                            break;
                        }
                        for (Map.Entry<ScanSetting, ScanCallback> entry : scanBack.entrySet()) {
                            ScanCallback callback = entry.getValue();
                            callback.onScanResults(results);
                        }
                        break;
                    }
                    //错误事件
                    case 1: {
                        int scanMode = msg.arg1;
                        int errorCode = msg.arg2;
                        // remove rather than get: the failed type's sessions are gone, so a
                        // pending timeout later finds nothing in finishSetting and onFinish is not
                        // called.
                        ConcurrentHashMap<ScanSetting, ScanCallback> scanBack = scanner.scanSessions.remove(scanMode);
                        if (scanBack != null) {
                            for (Map.Entry<ScanSetting, ScanCallback> entry : scanBack.entrySet()) {
                                ScanCallback callback = entry.getValue();
                                // Each callback gets its own ScanException carrying the platform
                                // error code from arg2.
                                ScanException error = new ScanException(errorCode, "scan error ");
                                callback.onScanError(error);
                            }
                        }
                        // Runs even when no sessions were registered, so the platform scan stops
                        // and scanEnabled becomes false for the type.
                        scanner.stopScan(scanMode);
                        break;
                    }
                    default:
                        break;
                }
                break;
            }
            default: {
                super.handleMessage(msg);
                // Handler's default handleMessage does nothing; the forwarded Callback call does
                // the work.
                Handler.Callback callback = (Handler.Callback) this.ref.get();
                if (callback != null) {
                    callback.handleMessage(msg);
                }
            }
        }
    }
}
