package com.meituan.android.common.locate.altbeacon.beacon.e;

import android.content.Context;
import android.content.IntentFilter;

import com.meituan.android.common.locate.altbeacon.beacon.BeaconScanSwitch;
import com.meituan.android.common.locate.provider.BleInfoProvider;

/**
 * The beacon part's start: once per process, follows the Bluetooth adapter's state (the receiver
 * kind 5 hands each change to BeaconScanSwitch, which starts or stops the beacon scan).
 */
public final class BeaconStarter {
    /**
     * Read and written only inside the synchronized a(); once true, later calls register no second
     * receiver.
     */
    private static boolean started;

    private BeaconStarter() {
    }

    public static synchronized void a() {
        Context context = io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.b.e;
        BleInfoProvider provider = BleInfoProvider.getInstance(context);
        // With no provider, started stays false, so a later call can try again.
        if (started || provider == null) {
            return;
        }
        // Set before registering, so the receiver is registered at most once per process.
        started = true;
        context.registerReceiver(new androidx.media3.common.util.m(5, new BeaconScanSwitch(provider)),
                new IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED"));
    }
}
