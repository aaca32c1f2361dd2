package com.meituan.android.common.unionid.oneid.util;

import android.content.Context;

import com.meituan.android.privacy.interfaces.MtTelephonyManager;
import com.meituan.android.privacy.interfaces.MtWifiManager;
import com.meituan.android.privacy.interfaces.Privacy;

/**
 * Device identifiers for the one id, read through the privacy layer; "" when it denies them or
 * the device has none.
 */
public final class AppUtil {
    private static final String TOKEN = "com.meituan.android.common.unionid";

    public static String getIMEI1(Context context) {
        try {
            MtTelephonyManager telephony = Privacy.createTelephonyManager(context, TOKEN);
            String imei = telephony == null ? null : telephony.getImei(0);
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getWifiMac(Context context) {
        try {
            MtWifiManager wifi = Privacy.createWifiManager(context, TOKEN);
            android.net.wifi.WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
            String mac = info == null ? null : info.getMacAddress();
            return mac == null ? "" : mac;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getManufacture(Context context) {
        return android.os.Build.MANUFACTURER;
    }

    public static String getBrand(Context context) {
        return android.os.Build.BRAND;
    }
}
