/*
 * Gathers device, app and network facts for the statistics code and holds a few process-wide
 * values. Lookups through reflection, the package manager, privacy-wrapped system services and
 * channel data catch their exceptions and fall back to fixed values such as "", "0" or "unknown".
 * getCurrentClassNetworkType asks getNetworkClass for the active connection's type and maps it to
 * a label through getNetworkClassByType. Keys built by generatePageInfoKey are split again by
 * getClassName. The app name, page referrer and test report URL live in static fields, and
 * getReportUrl reads the test URL only while logging is enabled.
 */
package com.meituan.android.common.statistics.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import com.meituan.android.common.channel.ChannelReader;
import com.meituan.android.common.statistics.Interface.AbsExtraParameter;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.privacy.interfaces.MtTelephonyManager;
import com.meituan.android.privacy.interfaces.MtWifiManager;
import com.meituan.android.privacy.interfaces.Privacy;
import com.sankuai.common.utils.ProcessUtils;

import java.io.Closeable;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.UUID;

public class LXAppUtils {
    /**
     * Cellular codes use the same numbers NetworkInfo.getSubtype() returns; the negative WIFI and
     * UNAVAILABLE markers cannot clash with them.
     */
    private static final int NETWORK_TYPE_UNKNOWN = 0;
    private static final int NETWORK_TYPE_GPRS = 1;
    private static final int NETWORK_TYPE_EDGE = 2;
    private static final int NETWORK_TYPE_UMTS = 3;
    private static final int NETWORK_TYPE_CDMA = 4;
    private static final int NETWORK_TYPE_EVDO_0 = 5;
    private static final int NETWORK_TYPE_EVDO_A = 6;
    private static final int NETWORK_TYPE_1xRTT = 7;
    private static final int NETWORK_TYPE_HSDPA = 8;
    private static final int NETWORK_TYPE_HSUPA = 9;
    private static final int NETWORK_TYPE_HSPA = 10;
    private static final int NETWORK_TYPE_IDEN = 11;
    private static final int NETWORK_TYPE_EVDO_B = 12;
    private static final int NETWORK_TYPE_LTE = 13;
    private static final int NETWORK_TYPE_EHRPD = 14;
    private static final int NETWORK_TYPE_HSPAP = 15;
    private static final int NETWORK_TYPE_NR = 20;
    private static final int NETWORK_TYPE_WIFI = -101;
    private static final int NETWORK_TYPE_UNAVAILABLE = -1;
    /**
     * Classes produced by getNetworkClassByType; the WIFI and UNAVAILABLE classes reuse the same
     * negative values as the matching type markers.
     */
    private static final int NETWORK_CLASS_UNKNOWN = 0;

    private static final int NETWORK_CLASS_2_G = 1;

    private static final int NETWORK_CLASS_3_G = 2;

    private static final int NETWORK_CLASS_4_G = 3;

    private static final int NETWORK_CLASS_5_G = 4;

    private static final int NETWORK_CLASS_WIFI = -101;

    private static final int NETWORK_CLASS_UNAVAILABLE = -1;
    /**
     * Cached app name, volatile so a value written on one thread is seen by others;
     * setApplicationName overrides it.
     */
    private static volatile String sLxAppName;
    /**
     * Empty means no test endpoint, so getReportUrl uses the real one.
     */
    private static String sTestReportUrl = "";
    /**
     * Last referrer from another app, shared process-wide; null after clearPageReferrer.
     */
    private static String sPageReferrer;
    private static final String NULL_PAGE_KEY = "null_page_key";
    private static final String PAGE_INFO_KEY_DELIMITER = "__";
    private static final String APP_NAME_DIANPING_NOVA = "dianping_nova";
    private static final String APP_NAME_GROUP = "group";
    private static final String META_DATA_APP_NAME = "APP_NAME";
    private static final String DEFAULT_VERSION_CODE = "0";

    private LXAppUtils() {
    }

    /**
     * Writes two upper-case hex digits per byte, and %02X treats a byte as unsigned, so {10, -1}
     * becomes "0AFF". A null array gives null and an empty one gives "".
     */
    public static String byteArrToUpperHexStr(byte[] bArr) {
        if (bArr == null)
            return null;
        StringBuilder builder = new StringBuilder(bArr.length * 2);
        for (byte b : bArr) {
            builder.append(String.format("%02X", b));
        }
        return builder.toString();
    }

    /**
     * Closes each non-null argument in order and swallows IOException so one failure does not stop
     * the rest; other exceptions still propagate.
     */
    public static void close(Closeable... closeableArr) {
        for (Closeable closeable : closeableArr) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Reverses generatePageInfoKey, so "com.a.B__42" gives "com.a.B". A class name that itself
     * contains "__" is cut at its first occurrence.
     */
    public static String getClassName(String pageInfoKey) {
        if (TextUtils.isEmpty(pageInfoKey)) {
            return "";
        }
        String[] pageInfoParts = pageInfoKey.split(PAGE_INFO_KEY_DELIMITER);
        // This guard is needed because splitting a key made only of delimiters, such as "__",
        // yields an empty array.
        if (pageInfoParts.length > 0) {
            return pageInfoParts[0];
        }
        return "";
    }

    /**
     * Falls back to a marker key so the result is never empty: ("", "x") gives "null_page_key##x"
     * and ("", "") gives "null_page_key".
     */
    public static String getPageInfoKeyChecked(String pageInfoKey, String pageInfoKeyDirectDefault) {
        if (!TextUtils.isEmpty(pageInfoKey)) {
            return pageInfoKey;
        }
        if (TextUtils.isEmpty(pageInfoKeyDirectDefault)) {
            return NULL_PAGE_KEY;
        }
        return NULL_PAGE_KEY + "##" + pageInfoKeyDirectDefault;
    }

    /**
     * Identifies an instance by class name plus hash code, e.g. "com.a.B__42", so two objects of
     * one class get different keys only if their hashCode values differ.
     */
    public static String generatePageInfoKey(Object obj) {
        if (obj == null) {
            return "";
        }
        return obj.getClass().getName() + PAGE_INFO_KEY_DELIMITER + obj.hashCode();
    }

    public static String generateRequestId() {
        try {
            // Returns an upper-case random UUID, 36 characters with hyphens, or "" if generation
            // throws.
            return UUID.randomUUID().toString().toUpperCase();
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * Prefers the VERSION_CODE constant of the app's generated BuildConfig class, then the package
     * manager's versionCode, and otherwise returns "0"; a null context also gives "0".
     */
    public static String getVersionCode(Context context) {
        if (context == null) {
            return DEFAULT_VERSION_CODE;
        }
        try {
            Object value = reflectField(context.getPackageName() + ".BuildConfig", "VERSION_CODE");
            if (value != null) {
                return String.valueOf(value);
            }
        } catch (Exception ignored) {
        }
        try {
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 16384).versionCode);
        } catch (Exception e) {
            return DEFAULT_VERSION_CODE;
        }
    }


    public static String getVersionName(Context context) {
        if (context == null) {
            return "";
        }
        try {
            // The cast throws if the field is not a String; that is caught and the package manager
            // is tried next.
            String value = (String) reflectField(context.getPackageName() + ".BuildConfig", "VERSION_NAME");
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        } catch (Exception ignored) {
        }

        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 16384).versionName;
            if (versionName != null) {
                return versionName;
            }
        } catch (Throwable ignored) {
        }
        return "";
    }


    /**
     * Reads a static field by name, making it accessible first so non-public fields work; get
     * ignores its object argument for static fields. Any failure, such as a missing class or
     * field, gives null.
     */
    public static Object reflectField(String className, String fieldName) {
        try {
            Class<?> clazz = Class.forName(className);
            Field field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(clazz);
        } catch (Exception e) {
            return null;
        }
    }


    public static boolean isSupportedOnNonMainProcess() {
        return isSupportedOnNonMainProcess(Statistics.getContext());
    }

    /**
     * 主进程返回否，非主进程返回是
     */
    public static boolean isSupportedOnNonMainProcess(Context context) {
        return !ProcessUtils.isMainProcess(context);
    }

    public static String getAPN(Context context) {
        return AppUtil.getAPN(context);
    }

    /**
     * Reads the Android ID through the privacy wrapper with the module's fixed token; a null
     * manager, a null result or an exception all give "".
     */
    public static String getAndroidId(Context context) {
        if (context == null) {
            return "";
        }
        String androidId = "";
        try {
            MtTelephonyManager telephonyManager = Privacy.createTelephonyManager(context, "com.meituan.android.common.analyse");
            if (telephonyManager != null) {
                androidId = telephonyManager.getAndroidId();
            }
        } catch (Exception ignored) {

        }
        if (androidId != null) {
            return androidId;
        }
        return "";
    }

    /**
     * Caches the APP_NAME manifest meta-data in sLxAppName. Only a non-empty cached value
     * short-circuits, so a failed lookup is retried on the next call; missing meta-data makes
     * getString run on null, which is caught.
     */
    public static String getApplicationName(Context context) {
        if (!TextUtils.isEmpty(sLxAppName)) {
            return sLxAppName;
        }
        if (context == null) {
            return "";
        }
        try {
            sLxAppName = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA).metaData.getString(META_DATA_APP_NAME);
        } catch (Exception ignored) {
        }
        if (sLxAppName != null) {
            return sLxAppName;
        }
        return "";
    }

    /**
     * Returns the connected access point's BSSID, or "unknown" when the context, the Wi-Fi info or
     * the BSSID is missing.
     */
    public static String getBSSID(Context context) {
        if (context == null) {
            return "unknown";
        }


        WifiInfo info = getWifiInfo(context);
        if (info == null) {
            return "unknown";
        }

        String bssid = info.getBSSID();
        if (!TextUtils.isEmpty(bssid)) {
            return bssid;
        }

        return "unknown";
    }

    /**
     * Null when the privacy wrapper gives no manager or any call throws.
     */
    private static WifiInfo getWifiInfo(Context context) {
        try {
            MtWifiManager manager = Privacy.createWifiManager(context, "com.meituan.android.common.analyse");
            if (manager != null) {
                return manager.getConnectionInfo();
            }
        } catch (Throwable ignored) {
        }
        return null;
    }


    /**
     * Falls back to getManufacture, so the result is never empty: brand first, then manufacturer,
     * then "unknown".
     */
    public static String getBrand() {
        String brand = Build.BRAND;
        return TextUtils.isEmpty(brand) ? getManufacture() : brand;
    }

    /**
     * The source of the build number depends on the app name from getApplicationName, and any
     * exception gives "".
     */
    public static String getBuildNum(Context context) {
        try {
            if (APP_NAME_GROUP.equalsIgnoreCase(getApplicationName(context))) {
                String buildTime = ChannelReader.getChannelInfo(context, "mtbuildtime");
                if (!TextUtils.isEmpty(buildTime)) {
                    // Takes the segment after the first dot, so "a.17.b" gives "17"; a value
                    // without a dot falls through to "".
                    String[] buildTimeSplit = buildTime.split("\\.");
                    if (buildTimeSplit.length > 1) {
                        return buildTimeSplit[1];
                    }
                }
            } else if (APP_NAME_DIANPING_NOVA.equalsIgnoreCase(getApplicationName(context))) {
                // Reads a public static field by reflection; a missing class or field is caught
                // below.
                Class<?> clazz = Class.forName("com.dianping.app.DPStaticConstant");
                return (String) clazz.getField("hpxBuildNumber").get(clazz);
            } else {
                String buildNum = ChannelReader.getChannelInfo(context, "buildNum");
                // Tries the camel-case channel key first, then the lower-case one; the second
                // result is returned as is, even if empty.
                if (TextUtils.isEmpty(buildNum)) {
                    buildNum = ChannelReader.getChannelInfo(context, "buildnum");
                }
                return buildNum;
            }
        } catch (Throwable ignored) {
        }
        return "";
    }


    /**
     * Maps the network class to a label, e.g. LTE subtype 13 gives class 3 and then "4G". Wi-Fi
     * (-101) and unavailable (-1) match no case and also end as "".
     */
    public static String getCurrentClassNetworkType(Context context, ConnectivityManager cm) {
        if (context == null) {
            return "";
        }

        int networkType = getNetworkClass(context, cm);
        switch (networkType) {
            case NETWORK_TYPE_UNKNOWN:
                return "";
            case NETWORK_CLASS_2_G:
                return "2G";
            case NETWORK_CLASS_3_G:
                return "3G";
            case NETWORK_CLASS_4_G:
                return "4G";
            case NETWORK_CLASS_5_G:
                return "5G";
        }
        return "";
    }


    /**
     * Reads the active connection: Wi-Fi and unavailable get negative markers and mobile uses the
     * cellular subtype. A null cm or any exception leaves the type at 0, so the class is unknown.
     */
    @SuppressLint("MissingPermission")
    private static int getNetworkClass(Context context, ConnectivityManager cm) {
        // 先获取到网络类型，再做转换
        int networkType = NETWORK_TYPE_UNKNOWN;

        try {
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected()) {
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    networkType = NETWORK_TYPE_WIFI;
                } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    // The subtype is used only when the privacy wrapper grants a telephony
                    // manager; otherwise the type stays unknown even on a mobile link.
                    MtTelephonyManager telephonyManager = Privacy.createTelephonyManager(context, "com.meituan.android.common.analyse");

                    if (telephonyManager != null) {
                        //蜂窝网络的子类型，统一在下面做类型转换
                        networkType = networkInfo.getSubtype();
                    }
                }
            } else {
                // 当前网络不可用
                networkType = NETWORK_TYPE_UNAVAILABLE;
            }
        } catch (Exception ignored) {
        }

        // 根据networkType转换为网络等级
        return getNetworkClassByType(networkType);
    }

    /**
     * Groups subtype codes into generations; any code not listed, such as 16, falls to unknown
     * (0).
     */
    private static int getNetworkClassByType(int networkType) {
        switch (networkType) {
            case NETWORK_TYPE_UNAVAILABLE:
                return NETWORK_CLASS_UNAVAILABLE;
            case NETWORK_TYPE_WIFI:
                return NETWORK_CLASS_WIFI;
            case NETWORK_TYPE_GPRS:
            case NETWORK_TYPE_EDGE:
            case NETWORK_TYPE_CDMA:
            case NETWORK_TYPE_1xRTT:
            case NETWORK_TYPE_IDEN:
                return NETWORK_CLASS_2_G;
            case NETWORK_TYPE_UMTS:
            case NETWORK_TYPE_EVDO_0:
            case NETWORK_TYPE_EVDO_A:
            case NETWORK_TYPE_HSDPA:
            case NETWORK_TYPE_HSUPA:
            case NETWORK_TYPE_HSPA:
            case NETWORK_TYPE_EVDO_B:
            case NETWORK_TYPE_EHRPD:
            case NETWORK_TYPE_HSPAP:
                return NETWORK_CLASS_3_G;
            case NETWORK_TYPE_LTE:
                return NETWORK_CLASS_4_G;
            case NETWORK_TYPE_NR:
                return NETWORK_CLASS_5_G;
            default:
                return NETWORK_CLASS_UNKNOWN;
        }
    }

    public static String getIMEI(Context context) {
        return com.meituan.android.common.unionid.oneid.util.AppUtil.getIMEI1(context);
    }

    public static String getManufacture() {
        String manufacturer = Build.MANUFACTURER;
        return TextUtils.isEmpty(manufacturer) ? "unknown" : manufacturer;
    }

    public static String getNetWorkType(Context context) {
        return AppUtil.getNetWorkType(context);
    }

    /**
     * False for a null context or when the check throws.
     */
    public static boolean areNotificationsEnabled(Context context) {
        try {
            if (context != null) {
                NotificationManagerCompat notificationManagerCompat = new NotificationManagerCompat(context);
                return notificationManagerCompat.a.areNotificationsEnabled();
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Calls a vendor class's static brand method by reflection and compares the result without
     * regard to case; where that class is absent the lookup throws and the result stays false.
     */
    public static boolean isHarmonyOs() {
        boolean isHarmonyOs = false;
        try {
            Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
            Object osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass);
            if (osBrand != null) {
                isHarmonyOs = "Harmony".equalsIgnoreCase(osBrand.toString());
            }
        } catch (Exception ignore) {
        }
        return isHarmonyOs;
    }

    public static String mac(Context context) {
        return com.meituan.android.common.unionid.oneid.util.AppUtil.getWifiMac(context);
    }

    /**
     * Records the referrer only when its authority is not this app's own package name, so
     * navigation inside the app keeps the earlier external referrer. A null referrer leaves the
     * stored value unchanged.
     */
    public static void updatePageReferrerIfExist(Activity activity) {
        if (activity != null) {
            Uri referrerUri = activity.getReferrer();
            String referrer = referrerUri != null ? referrerUri.toString() : null;
            if (referrer != null && !TextUtils.equals(
                    referrerUri.getEncodedAuthority(),
                    activity.getPackageName())) {
                setPageReferrer(referrer);
                if (LogUtil.isLogEnabled()) {
                    LogUtil.log("update page referrer to " + referrer + " in activity " + activity.getClass().getName());
                }
            }
        }
    }

    public static void clearPageReferrer() {
        setPageReferrer(null);
    }

    public static String getPageReferrer() {
        return sPageReferrer;
    }

    public static void setPageReferrer(String pageReferrer) {
        sPageReferrer = pageReferrer;
    }

    public static void setApplicationName(String applicationName) {
        LXAppUtils.sLxAppName = applicationName;
    }

    /**
     * Takes effect only when the context's package name is the fixed demo package; for any other
     * package the stored value stays as it was.
     */
    public static void setTestReportUrl(Context context, String testReportUrl) {
        if (context != null && "com.meituan.common.analyse.demo".equals(context.getPackageName())) {
            LXAppUtils.sTestReportUrl = testReportUrl;
        }
    }

    /**
     * Uses the report URL from the host's extra parameter, or the built-in default when none is
     * set or it is empty.
     */
    private static String getRealUrl() {
        String reportUrl = "";
        AbsExtraParameter extraParameter = Statistics.getExtraParameter();
        if (extraParameter != null) {
            reportUrl = extraParameter.getReportUrl();
        }
        if (TextUtils.isEmpty(reportUrl)) {
            reportUrl = "https://report.example";
        }
        return reportUrl;
    }

    public static String getTestReportUrl() {
        return sTestReportUrl;
    }

    public static String getReportUrl() {
        if (!LogUtil.isLogEnabled()) {
            return getRealUrl();
        }

        String testReportUrl = getTestReportUrl();
        String reportUrl;
        if (TextUtils.isEmpty(testReportUrl)) {
            reportUrl = getRealUrl();
        } else {
            reportUrl = "http://" + testReportUrl;
        }

        return reportUrl;
    }

    /**
     * True for null, "" and whitespace-only strings such as "  ".
     */
    public static boolean isBlank(String s) {
        return s == null || s.isEmpty() || s.trim().isEmpty();
    }

    /**
     * Walks the superclass chain, so a subclass at any depth of the two container base classes
     * matches; classes are compared by name, so neither needs to be loadable here.
     */
    public static boolean isMmpActivity(Activity activity) {
        if (activity == null) {
            return false;
        }
        Class<?> cls = activity.getClass();
        while (cls != null) {
            String name = cls.getName();
            if ("com.meituan.mmp.lib.MMPBaseActivity".equals(name) || "com.meituan.msc.modules.container.MSCBaseActivity".equals(name)) {
                return true;
            }
            cls = cls.getSuperclass();
        }
        return false;
    }

    public static String getWifiState(Context context) {
        return AppUtil.getWifiState(context);
    }

}
