package com.xiaomi.push;

import android.net.NetworkInfo;

/**
 * Stand-in for a minified class of the Xiaomi push SDK (not served), written from its caller
 * AnrSetupTask: the active network it is made from.
 */
public final class t {
    public final NetworkInfo networkInfo;

    public t(NetworkInfo networkInfo) {
        this.networkInfo = networkInfo;
    }
}
