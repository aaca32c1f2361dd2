// Stand-in for the vivo push SDK's call-rate guard under its short name (m); the SDK is not served
// here. a() readies it; a(last) says whether a call at least a second after the last accepted one
// (elapsedRealtime, 0 for none) may go ahead.
package com.vivo.push;

import android.os.SystemClock;

public final class m {
    private static final m INSTANCE = new m();

    private m() {
    }

    public static m a() {
        return INSTANCE;
    }

    public static boolean a(long lastCall) {
        return lastCall == 0 || SystemClock.elapsedRealtime() - lastCall >= 1000L;
    }
}
