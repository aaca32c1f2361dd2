/*
 * Keeps one platform BLE scan per scan type and lets several ScanSettings share it. startScan
 * either joins a type already marked enabled or starts a scan through a per-type
 * ScanCallbackAdapter that posts results to resultHandler on a dedicated HandlerThread. addSetting
 * then registers a ScanCallback for the setting in scanSessions and schedules its timeout on
 * callbackHandler, which runs on the main looper. When a timeout fires, finishSetting removes the
 * setting and, once its type has none left, stopScan stops the platform scan and clears the
 * enabled flag.
 */
package com.android.scancenter.scan.api.api21;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;

import androidx.compose.animation.core.O0;

import com.android.meituan.multiprocess.MultiProcessHelper;
import com.android.scancenter.scan.api.CompositeHandler;
import com.android.scancenter.scan.api.ScanResultHandler;
import com.android.scancenter.scan.callback.ScanListener;
import com.android.scancenter.scan.callback.ScanCallback;
import com.android.scancenter.scan.exception.ScanException;
import com.android.scancenter.scan.setting.ScanSetting;
import com.meituan.metrics.view.event.EventDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Central point of scanner
 */
public final class Api21Scanner {

    /**
     * Main-looper handler in mode 0 that receives the per-setting timeout messages and calls
     * finishSetting.
     */
    public final CompositeHandler callbackHandler;
    /**
     * Bound to the HandlerThread started in the constructor; each ScanCallbackAdapter posts here,
     * keeping result dispatch off the main thread.
     */
    public final ScanResultHandler resultHandler;
    /**
     * scanType to (setting to callback); an inner map is created with the first setting of a type
     * and is removed as a whole only on a scan error.
     */
    public final HashMap<Integer, ConcurrentHashMap<ScanSetting, ScanCallback>> scanSessions;
    /**
     * scanType to whether a platform scan is running; startScan reads it to decide whether to
     * join, and stopScan writes false.
     */
    public final ConcurrentHashMap<Integer, Boolean> scanEnabled;
    /**
     * scanType to its platform callback object, kept because BluetoothLeScanner.stopScan
     * identifies the scan by that same callback.
     */
    public final ConcurrentHashMap<Integer, ScanCallbackAdapter> scanCallbacks;
    public final EventDelegate adapter;

    public Api21Scanner(EventDelegate adapter) {
        this.adapter = adapter;
        this.callbackHandler = new CompositeHandler(this);

        // Started before getLooper is called, which waits until the thread's looper exists.
        HandlerThread thread = new HandlerThread(Api21Scanner.class.getSimpleName());
        thread.start();

        this.resultHandler = new ScanResultHandler(thread.getLooper(), this);
        this.scanSessions = new HashMap<>(3);
        this.scanEnabled = new ConcurrentHashMap<>(3);
        this.scanCallbacks = new ConcurrentHashMap<>(3);
    }

    /**
     * Synchronized so two settings of one type cannot both create the inner map. The inner map is
     * stored only after createListener returns a callback, so a null callback leaves no empty map
     * and the listener hears nothing. A setting already present, compared by equals, gets
     * onEnabledChanged(false) and error 1020.
     */
    public final synchronized void addSetting(ScanSetting config, ScanListener holder) {
        ConcurrentHashMap<ScanSetting, ScanCallback> scanBack =
                this.scanSessions.get(config.scanType);
        if (scanBack == null) {
            scanBack = new ConcurrentHashMap<>(2);
            ScanCallback callback =
                    MultiProcessHelper.createListener(config, holder, this.callbackHandler,
                            this.resultHandler);
            if (callback == null) {
                return;
            }
            scanBack.put(config, callback);
            this.scanSessions.put(config.scanType, scanBack);
            //成功——回调
            holder.onEnabledChanged(true);
            scheduleTimeout(config);
        } else if (!scanBack.containsKey(config)) {
            ScanCallback callback =
                    MultiProcessHelper.createListener(config, holder, this.callbackHandler,
                            this.resultHandler);
            if (callback == null) {
                return;
            }
            scanBack.put(config, callback);
            //成功——回调
            holder.onEnabledChanged(true);
            scheduleTimeout(config);
        } else {
            //失败——回调
            holder.onEnabledChanged(false);
            holder.onError(new ScanException(1020, "have the same scanSetting already "));
        }
    }

    /**
     * Returns true only when this call starts a platform scan; joining an enabled type returns
     * false although addSetting still registers the listener.
     */
    public final boolean startScan(ScanSetting config, ScanListener listener) {
        int scanMode = 1;
        boolean success = false;
        ConcurrentHashMap<Integer, Boolean> states = this.scanEnabled;
        // The enabled flag is looked up and stored under config.scanType, so each type keeps its
        // own state.
        switch (config.scanType) {
            case 1:
                scanMode = 1;
                break;
            case 2:
                scanMode = 2;
                break;
            default:
                scanMode = 1;
                break;
        }
        Boolean scanEnabled = states.get(config.scanType);
        if (scanEnabled != null && scanEnabled) {
            addSetting(config, listener);
            return success;
        }

        // Type 2 scans in low-latency mode, every other type in balanced mode.
        ScanSettings.Builder settingBuilder = (new ScanSettings.Builder()).setScanMode(config.scanType == 2 ? ScanSettings.SCAN_MODE_LOW_LATENCY : ScanSettings.SCAN_MODE_BALANCED);

        // batched reports only for type 3 when the controller supports offloaded batching
        long reportDelay = 0L;
        // A 5000 ms report delay makes the platform deliver results in batches through
        // onBatchScanResults about every five seconds; 0 keeps per-device onScanResult delivery.
        if (config.scanType == 3) {
            BluetoothAdapter batchingAdapter = (BluetoothAdapter) this.adapter.value;
            if (batchingAdapter != null && batchingAdapter.isOffloadedScanBatchingSupported()) {
                reportDelay = 5000L;
            }
        }
        ScanSettings scanSettings = settingBuilder.setReportDelay(reportDelay).build();

        // A single empty ScanFilter matches every advertisement, leaving filtering to
        // ScanCallbackAdapter.
        List scanFilters = Collections.singletonList(new ScanFilter.Builder().build());
        ConcurrentHashMap<Integer, ScanCallbackAdapter> scanCallbacks = this.scanCallbacks;
        //在这里制定回调的adapter为全局唯一非重复变量，resultHandler才是整个扫描流程的数据载体
        ScanCallbackAdapter callbackAdapter = scanCallbacks.get(config.scanType);
        // Reused across starts of the same type until stopScan removes it, so the stop passes the
        // object the start used.
        if (callbackAdapter == null) {
            callbackAdapter = new ScanCallbackAdapter(config.scanType, this.resultHandler);
            scanCallbacks.put(config.scanType, callbackAdapter);
        }

        BluetoothAdapter bluetoothAdapter = (BluetoothAdapter) this.adapter.value;
        BluetoothLeScanner scanner = bluetoothAdapter != null ? bluetoothAdapter.getBluetoothLeScanner() : null;
        // Scanning starts only with an adapter that is present, enabled and returns an LE scanner;
        // otherwise success stays false.
        if ((bluetoothAdapter != null && bluetoothAdapter.isEnabled()) && scanner != null) {
            scanner.startScan(scanFilters, scanSettings, callbackAdapter);
            success = true;
        }

        // Stored on failure too, so the next startScan of this type tries again instead of
        // joining.
        states.put(config.scanType, success);
        if (success) {
            addSetting(config, listener);
            return success;
        }

        // On failure the ScanException carries two flags: whether the adapter was enabled and
        // whether it returned an LE scanner.
        ScanListener holder = listener;
        holder.onEnabledChanged(false);
        holder.onError(
                new ScanException(bluetoothAdapter != null && bluetoothAdapter.isEnabled(),
                        bluetoothAdapter != null && bluetoothAdapter.getBluetoothLeScanner() != null));
        return success;
    }

    // posts a finish message for the setting once its duration has elapsed
    public final void scheduleTimeout(ScanSetting config) {
        O0 record = config.stats;
        long interval = record.b;

        // With record.b at zero or below nothing is posted and the setting stays until a scan
        // error clears its type; with b = 10000, what 2 reaches finishSetting about ten seconds
        // later on the main thread.
        if (interval > 0) {
            Message message = Message.obtain();
            message.what = 2;
            message.obj = config;
            long timeout = record.b;
            this.callbackHandler.sendMessageDelayed(message, timeout);
        }
    }

    /**
     * Removing the type's adapter first makes a second stop skip the platform call. The platform
     * stop is tried only while the adapter is on and its exceptions are swallowed, yet scanEnabled
     * becomes false in every case.
     */
    public final void stopScan(int scanMode) {
        ScanCallbackAdapter callbackAdapter = this.scanCallbacks.remove(scanMode);
        if (callbackAdapter != null) {
            BluetoothLeScanner scanner = null;
            EventDelegate delegate = this.adapter;
            BluetoothAdapter enabledAdapter = (BluetoothAdapter) delegate.value;
            if (enabledAdapter != null && enabledAdapter.isEnabled()) {
                BluetoothAdapter bluetoothAdapter = (BluetoothAdapter) delegate.value;
                if (bluetoothAdapter != null) {
                    scanner = bluetoothAdapter.getBluetoothLeScanner();
                }

                if (scanner != null && bluetoothAdapter != null
                        && bluetoothAdapter.getState() == BluetoothAdapter.STATE_ON) {
                    try {
                        scanner.stopScan(callbackAdapter);
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
            }
            // Keeps the elapsedRealtime of at most the last five stops that found an adapter,
            // oldest dropped first.
            if (scanTimestamps.size() >= 5) {
                scanTimestamps.remove(0);
            }

            scanTimestamps.add(SystemClock.elapsedRealtime());
        }

        this.scanEnabled.put(scanMode, Boolean.FALSE);
    }

    public final ArrayList scanTimestamps = new ArrayList(5);

    /**
     * Runs on the main looper when a setting's timeout fires; a setting already removed, or whose
     * sessions a scan error cleared, returns without onFinish.
     */
    public final void finishSetting(ScanSetting config) {
        ConcurrentHashMap<ScanSetting, ScanCallback> scanBack = this.scanSessions.get(config.scanType);

        if (scanBack == null || scanBack.isEmpty()) {
            return;
        }

        ScanCallback removedCallback = scanBack.remove(config);

        if (removedCallback != null) {
            removedCallback.onFinish();
        }

        // With the type's last setting gone, the shared platform scan stops, so a later startScan
        // starts a fresh one.
        if (scanBack.isEmpty()) {
            int scanMode = config.scanType;
            this.stopScan(scanMode);
        }

    }
}
