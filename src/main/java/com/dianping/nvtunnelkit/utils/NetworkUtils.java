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
    @SuppressWarnings("deprecation")
    public static boolean isNetworkConnected() {
        Context context = NVGlobal.context();
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
