package com.meituan.android.common.locate.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The beacon scan as the app's kick starts it (kind 20, as the foreground hook posts; the
 * start-up's home-idle task posts kind 22, the same start): with scanning switched on in
 * its stored config, the first tick after the configured delay starts a BLE scan through the scan
 * centre's Api21Scanner on the device's adapter; the background kick (21) stops it.
 */
@RunWith(RobolectricTestRunner.class)
public class BleScanTest {
    @After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    @Test
    public void foregroundStartsScanAndBackgroundStopsIt() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN);
        // The scan centre's adapter and the provider are per process; this JVM runs many app
        // starts, so the test takes the adapter the scan centre holds and a fresh provider.
        BluetoothAdapter adapter = (BluetoothAdapter) ((com.android.scancenter.scan.api.api21.Api21Scanner)
                com.android.scancenter.ScanCenter.scanner.guard).adapter.value;
        // getInstance then builds a provider bound to this test's app, not one left from an
        // earlier start.
        BleInfoProvider.instance = null;
        shadowOf(adapter).setEnabled(true);
        // The adapter must report on and STATE_ON before the scan can start on it.
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON);
        io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.b.e = app;
        // The config is committed before the kick so the first tick reads it. Key names are kept
        // exactly as stored, scan_fist_delay included.
        com.meituan.android.common.locate.reporter.ConfigManager2.getPreferences(app).edit().putString("ble_scan_config_new",
                "{\"scan_interval\":60000,\"scan_output_interval\":1000,\"scan_timeout\":59000,\"scan_strategy\":2,"
                        + "\"callback_list_capacity\":10,\"scan_result_list_size\":50,\"scan_fist_delay\":3000,\"report_timeout\":5000}").commit();

        new androidx.emoji2.text.n(20).run();
        BleInfoProvider provider = BleInfoProvider.getInstance(app);
        // Up to 20 steps of 500 ms, 10 s of looper time, well past the 3000 ms first delay.
        for (int i = 0; i < 20 && !provider.bleScanStarted; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        assertTrue(provider.bleScanStarted);
        // Exactly one callback is registered on the LE scanner.
        assertEquals(1, shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().size());

        new androidx.emoji2.text.n(21).run();
        shadowOf(Looper.getMainLooper()).idle();
        // The stop unregisters that callback.
        assertEquals(0, shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().size());
    }
}
