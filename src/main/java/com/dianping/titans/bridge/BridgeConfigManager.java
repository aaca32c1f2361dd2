package com.dianping.titans.bridge;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.sankuai.meituan.android.knb.config.BridgeConfig;

import java.util.Locale;

/**
 * Device facts the bridge hands to pages. Identifiers are only read where the app holds the
 * permission and the system still gives them out; otherwise pages get an empty string.
 */
public class BridgeConfigManager {

    /** The bridge configuration in effect; null while none has been received. */
    public static volatile BridgeConfig sBridgeConfig;

    /**
     * True when the page's host, or a domain above it, is on the configured white list.
     */
    public static boolean isAccessWhite(String url) {
        // Read once so a concurrent update cannot swap the config between the null check and the
        // loop.
        BridgeConfig config = sBridgeConfig;
        String host = Uri.parse(url).getHost();
        if (config == null || config.white == null || TextUtils.isEmpty(host)) {
            return false;
        }
        // Locale.ROOT keeps lower-casing the same on every device, whatever its language (Turkish
        // dotted and dotless i among them).
        host = host.toLowerCase(Locale.ROOT);
        for (String domain : config.white) {
            if (TextUtils.isEmpty(domain)) {
                continue;
            }
            String bare = domain.toLowerCase(Locale.ROOT);
            // A leading dot is dropped, so ".example.com" and "example.com" configure the same
            // domain.
            bare = bare.startsWith(".") ? bare.substring(1) : bare;
            // The dot before bare keeps "badexample.com" from matching "example.com", while
            // "a.example.com" matches.
            if (host.equals(bare) || host.endsWith("." + bare)) {
                return true;
            }
        }
        return false;
    }

    /**
     * "high" from 6 GB of memory, "middle" from 3 GB, else "low".
     */
    public static String getDeviceLevel(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        // Long arithmetic is needed: 6 * gb is 6442450944, past the int range. Exactly 3 GB counts
        // as "middle".
        long gb = 1024L * 1024L * 1024L;
        if (memoryInfo.totalMem >= 6 * gb) {
            return "high";
        }
        return memoryInfo.totalMem >= 3 * gb ? "middle" : "low";
    }

    public static String getIMEI(Activity activity) {
        // From Android 10 (Q) an ordinary app reading the device id gets a SecurityException, so
        // the call is not made there.
        if (activity == null || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || activity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        String imei = telephonyManager == null ? null : telephonyManager.getDeviceId();
        return imei == null ? "" : imei;
    }

    public static String getMac(Activity activity) {
        if (activity == null
                || activity.checkSelfPermission(Manifest.permission.ACCESS_WIFI_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        // Taken from the application context, as a WifiManager got through an activity context can
        // leak that activity on older releases.
        WifiManager wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Recent Android releases give apps a fixed placeholder address here rather than the real
        // one.
        String mac = wifiManager == null || wifiManager.getConnectionInfo() == null
                ? null : wifiManager.getConnectionInfo().getMacAddress();
        return mac == null ? "" : mac;
    }
}
