package com.dianping.nvtunnelkit.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dianping.nvnetwork.NVGlobal;

/**
 * The tunnel kit's view of the device network, read through the network stack's context.
 */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    /** Whether the device has a connected network; false before the stack has a context. */
    public static boolean isNetworkConnected() {
        return isConnected(NVGlobal.context());
    }

    /** Whether the device has a connected network, asked through this context (none: false). */
    @SuppressWarnings("deprecation")
    public static boolean isConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
