package com.meituan.android.common.statistics.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

/**
 * The network facts each analytics event carries: the access point name, the network type and
 * the Wi-Fi state.
 */
public final class AppUtil {

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static String getAPN(Context context) {
        NetworkInfo info = activeNetwork(context);
        // No network or no extra info yields "", never null.
        String apn = info == null ? null : info.getExtraInfo();
        return apn == null ? "" : apn;
    }

    /** "wifi", "mobile", "" without a connection, else the type's name in lower case. */
    public static String getNetWorkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) return "";
        if (info.getType() == ConnectivityManager.TYPE_WIFI) return "wifi";
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) return "mobile";
        // Other types give their name in lower case, so an Ethernet connection gives "ethernet".
        return info.getTypeName().toLowerCase();
    }

    /** "on" when Wi-Fi is enabled, else "off". */
    public static String getWifiState(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifi != null && wifi.isWifiEnabled() ? "on" : "off";
    }

    /** A key that tells one page object from another for the analytics events it writes. */
    public static String generatePageInfoKey(Object page) {
        // Class name plus identity hash, as "com.x.MainActivity@1a2b3c"; two live pages of one
        // class differ only in the hash. A null page gives "".
        return page == null ? "" : page.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(page));
    }
}
