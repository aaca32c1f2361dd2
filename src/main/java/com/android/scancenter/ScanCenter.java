/*
 * Builds one shared scanner when the class loads, wrapping the default Bluetooth adapter in an
 * EventDelegate, then an Api21Scanner, then a DefaultPermissionGuard.
 */
package com.android.scancenter;

import android.bluetooth.BluetoothAdapter;

import com.android.scancenter.scan.api.api21.Api21Scanner;
import com.meituan.android.privacy.interfaces.def.permission.DefaultPermissionGuard;
import com.meituan.metrics.view.event.EventDelegate;

public abstract class ScanCenter {

    // BLE scanner shared by the app, wrapped by the permission guard
    public static final DefaultPermissionGuard scanner;

    static {
        // May be null without Bluetooth hardware; Api21Scanner null-checks the delegate's value
        // before each use.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

        EventDelegate proxyAdapter = new EventDelegate(adapter);
        Api21Scanner api21Scanner = new Api21Scanner(proxyAdapter);
        scanner = new DefaultPermissionGuard(
                api21Scanner);
    }
}
