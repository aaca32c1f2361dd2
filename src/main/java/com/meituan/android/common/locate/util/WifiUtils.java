package com.meituan.android.common.locate.util;

import android.content.Context;
import android.net.wifi.ScanResult;

import com.meituan.android.common.locate.provider.WifiInfoProvider;

/**
 * Wi-Fi helpers shared by the locate SDK.
 */
public final class WifiUtils {
    private WifiUtils() {
    }

    /** The network name of a scan result without the quotes some devices add; "" when hidden. */
    public static String getSsid(ScanResult result) {
        // A null result gives "", the same as a hidden network.
        String ssid = result == null ? null : result.SSID;
        if (ssid == null) {
            return "";
        }
        // Only a quote at both ends is removed, so "\"\"" becomes "" and a lone quote stays.
        if (ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /** Asks for a new Wi-Fi scan when the last one is no longer fresh, for the next request. */
    public static void refresh(Context context) {
        WifiInfoProvider.getInstance(context).startScan(false);
    }
}
