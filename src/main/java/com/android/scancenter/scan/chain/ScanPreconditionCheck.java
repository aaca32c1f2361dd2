/*
 * Five pre-scan checks share one class, and type selects which one runs. In the chain, c is read
 * as the Context, d as the ObjectHolder that receives errors, and e as the ScanSetting. A passing
 * check returns chain.h(), so its result is whatever the rest of the chain returns. A failing
 * check reports a ScanException to the ObjectHolder and returns false, which stops the chain.
 * Every failure path except the permission check (type 2) calls onEnabledChanged(false) before
 * onError.
 */
package com.android.scancenter.scan.chain;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;

import com.meituan.metrics.ObjectHolder;

/**
 * 扫描前置条件检查
 */
public final class ScanPreconditionCheck implements com.android.scancenter.scan.chain.ScanCheck {
    
    /**
     * 0 checks batch-scan support, 1 checks location services, 2 checks Bluetooth permissions, 3
     * checks that the adapter is on, and any other value checks the fine location permission.
     */
    public final int type;

    
    public ScanPreconditionCheck(int type) {
        this.type = type;
    }

    @Override
    public final boolean check(com.bumptech.glide.load.engine.cache.c chain) {
        // type 决定执行哪一项前置检查
        switch (this.type) {
            case 0: {
                final com.android.scancenter.scan.setting.ScanSetting configuration = (com.android.scancenter.scan.setting.ScanSetting) chain.e;
                // Only scanType 3 needs offloaded batching; every other scan type passes this
                // check at once.
                if (configuration.scanType != 3) {
                    return chain.h();
                }
                final BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
                // A device with no Bluetooth adapter counts as not supporting batching.
                if ((defaultAdapter == null) ? false : defaultAdapter.isOffloadedScanBatchingSupported()) {
                    return chain.h();
                }
                final com.android.scancenter.scan.exception.ScanException ex = new com.android.scancenter.scan.exception.ScanException("当前设备 不支持蓝牙批量扫描");
                final ObjectHolder metrics = (ObjectHolder) chain.d;
                metrics.onEnabledChanged(false);
                metrics.onError(ex);
                return false;
            }
            case 1: {
                // On API 28 and above, isLocationEnabled decides. Below that, either the gps or
                // the network provider must be on. A null LocationManager leaves the check
                // passing.
                final int sdkInt = Build.VERSION.SDK_INT;
                final LocationManager locationManager = (LocationManager)((Context) chain.c).getSystemService("location");
                boolean isLocationEnabled = true;
                if (locationManager != null) {
                    if (sdkInt >= 28) {
                        isLocationEnabled = locationManager.isLocationEnabled();
                    }
                    else if (!locationManager.isProviderEnabled("gps") && !locationManager.isProviderEnabled("network")) {
                        isLocationEnabled = false;
                    }
                }
                if (isLocationEnabled) {
                    return chain.h();
                }
                // Error code 1040.
                final com.android.scancenter.scan.exception.ScanException ex2 = new com.android.scancenter.scan.exception.ScanException(1040, "Android N 开始蓝牙扫描 需要GPS 开启");
                final ObjectHolder metrics2 = (ObjectHolder) chain.d;
                metrics2.onEnabledChanged(false);
                metrics2.onError(ex2);
                return false;
            }
            case 2: {
                final PackageManager packageManager = ((Context) chain.c).getPackageManager();
                final String packageName = ((Context) chain.c).getPackageName();
                // A null PackageManager is reported exactly like a missing permission, code 1060,
                // and onEnabledChanged is not called.
                if (packageManager == null) {
                    final com.android.scancenter.scan.exception.ScanException ex3 = new com.android.scancenter.scan.exception.ScanException(1060, "蓝牙权限缺失，permission.BLUETOOTH or permission.BLUETOOTH_ADMIN");
                    ((ObjectHolder) chain.d).onError(ex3);
                    return false;
                }
                // 0 is PackageManager.PERMISSION_GRANTED; both BLUETOOTH and BLUETOOTH_ADMIN must
                // be granted.
                if (packageManager.checkPermission("android.permission.BLUETOOTH", packageName) != 0 || packageManager.checkPermission("android.permission.BLUETOOTH_ADMIN", packageName) != 0) {
                    final com.android.scancenter.scan.exception.ScanException ex4 = new com.android.scancenter.scan.exception.ScanException(1060, "蓝牙权限缺失，permission.BLUETOOTH or permission.BLUETOOTH_ADMIN");
                    ((ObjectHolder) chain.d).onError(ex4);
                    return false;
                }
                // 权限齐全时继续后续检查，其结果即本项返回值
                return chain.h();
            }
            case 3: {
                final BluetoothAdapter defaultAdapter2 = BluetoothAdapter.getDefaultAdapter();
                // A null adapter counts as disabled.
                final boolean enabled = defaultAdapter2 != null && defaultAdapter2.isEnabled();
                if (enabled) {
                    return chain.h();
                }
                final com.android.scancenter.scan.exception.ScanException ex5 = new com.android.scancenter.scan.exception.ScanException(false, null);
                final ObjectHolder metrics3 = (ObjectHolder) chain.d;
                metrics3.onEnabledChanged(false);
                metrics3.onError(ex5);
                return false;
            }
            default: {
                // Android M 定位权限检查
                final Context context = (Context) chain.c;
                // A null context fails this check. Otherwise ACCESS_FINE_LOCATION must be granted
                // (0), or the check fails with code 1030.
                if (context != null && context.checkCallingOrSelfPermission("android.permission.ACCESS_FINE_LOCATION") == 0) {
                    return chain.h();
                }
                final com.android.scancenter.scan.exception.ScanException ex6 = new com.android.scancenter.scan.exception.ScanException(1030, "Android M 开始蓝牙扫描 需要定位权限");
                final ObjectHolder metrics4 = (ObjectHolder) chain.d;
                metrics4.onEnabledChanged(false);
                metrics4.onError(ex6);
                return false;
            }
        }
    }
}
