/*
 * Runs one of two setup jobs, picked by the int given to the constructor: type 0 initialises the
 * native signal handler for ANR detection, and any other value reads the active network info.
 * Results come back through call, which returns null in every failure case.
 */
package com.meituan.metrics.laggy.anr;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.meituan.snare.NativeCrashHandler;
import com.xiaomi.push.q2;
import com.xiaomi.push.t;

import java.util.concurrent.Callable;

public final class AnrSetupTask implements Callable {
    public final int type;

    public AnrSetupTask(int i) {
        this.type = i;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.type) {
            case 0:
                // The counter is bumped and the line logged only when native init reports success;
                // this branch returns null either way.
                if (NativeCrashHandler.initSignalAnrHandler()) {
                    AnrMetricsRecorder.getInstance().increment("monitorAvailableCount");
                    _COROUTINE.a.K(4, "Metrics.SignalAnrDetector", "init signal anr handler");
                }
                return null;
            default:
                Context context = q2.a_3;
                // Null comes back if the context is unset, the service is missing, no network is
                // active or the lookup throws.
                if (context != null) {
                    try {
                        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                        if (connectivityManager != null) {
                            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                            if (activeNetworkInfo != null) {
                                return new t(activeNetworkInfo);
                            }
                        }
                    } catch (Exception unused) {
                    }
                }
                return null;
        }
    }
}
