package com.meituan.passport.interceptor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.meituan.android.httpdns.NetworkStatus;

/**
 * Network facts the request interceptors need.
 */
public final class InterceptorHelper {
    private InterceptorHelper() {
    }

    /** The kind of the active network; NONE when there is none or it can't be read. */
    public static NetworkStatus resolveNetworkStatus(Context context) {
        try {
            // The application context is used for the system service lookup, so no activity is
            // held.
            ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return NetworkStatus.NONE;
            }
            // Only Wi-Fi is told apart: every other connected type counts as MOBILE.
            return info.getType() == ConnectivityManager.TYPE_WIFI ? NetworkStatus.WIFI : NetworkStatus.MOBILE;
        } catch (Throwable throwable) {
            // Any failure, such as a missing permission, no service or a null context, reads as no
            // network instead of failing the caller.
            return NetworkStatus.NONE;
        }
    }
}
