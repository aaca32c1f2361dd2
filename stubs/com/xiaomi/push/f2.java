package com.xiaomi.push;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Stand-in for a minified class of the Xiaomi push SDK (not served), written from the callers in the login and net helpers' packet listeners. */
public final class f2 {
    private f2() {
    }

    /** Whether the device is on Wi-Fi. */
    public static boolean f(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** The device's space (user profile) description, and a() its id: -1 where none is known. */
    public static String a_3;

    public static int a() {
        return -1;
    }
}
