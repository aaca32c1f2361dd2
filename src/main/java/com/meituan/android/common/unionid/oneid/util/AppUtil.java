package com.meituan.android.common.unionid.oneid.util;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.common.channel.ChannelReader;
import com.meituan.android.common.unionid.oneid.DeviceSessionProvider;

import com.meituan.android.privacy.interfaces.MtTelephonyManager;
import com.meituan.android.privacy.interfaces.MtWifiManager;
import com.meituan.android.privacy.interfaces.Privacy;

import java.util.Calendar;

/**
 * Device identifiers for the one id, read through the privacy layer; "" when it denies them or
 * the device has none.
 */
public final class AppUtil {
    /**
     * Names this SDK to the privacy layer when it asks for the telephony and Wi-Fi managers.
     */
    private static final String TOKEN = "com.meituan.android.common.unionid";
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms.
     */
    private static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;
    private static final int MAX_DAILY_REPORTS = 200;
    /** Whether the config turned the one id's take-turns mode on. */
    public static volatile boolean isOpenTakeTurns;

    /**
     * The IMEI of slot 0. It is "" when the privacy layer gives no manager, when the id is null,
     * or when any call throws.
     */
    public static String getIMEI1(Context context) {
        try {
            MtTelephonyManager telephony = Privacy.createTelephonyManager(context, TOKEN);
            String imei = telephony == null ? null : telephony.getImei(0);
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The MAC of the current Wi-Fi connection. It is "" on a null manager, null info or null MAC,
     * or when any call throws.
     */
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

    /**
     * The context is not read; the value comes from the build constants alone.
     */
    public static String getManufacture(Context context) {
        return android.os.Build.MANUFACTURER;
    }

    public static String getBrand(Context context) {
        return android.os.Build.BRAND;
    }

    /**
     * Prefers the application context, so a held reference does not keep an activity alive. Falls
     * back to the given context when that is null.
     */
    public static Context getAppContext(Context context) {
        if (context == null) {
            return null;
        }
        Context app = context.getApplicationContext();
        return app != null ? app : context;
    }

    /** The app's label, or null without a context. */
    public static String getApplicationName(Context context) {
        if (context == null) {
            return null;
        }
        CharSequence label = context.getApplicationInfo().loadLabel(context.getPackageManager());
        return label == null ? null : label.toString();
    }

    /** The distribution channel written into the APK, "" when it has none. */
    public static String getChannel(Context context) {
        String channel = context == null ? null : ChannelReader.getChannelInfo(context, "channel");
        return channel == null ? "" : channel;
    }

    public static boolean getNetWorkAvailable(Context context) {
        return DeviceSessionProvider.isWifiConnected(context) || DeviceSessionProvider.isMobileConnected(context);
    }

    /** True when lastTime lies on an earlier calendar day than now (or was never set). */
    public static boolean checkNaturalDayRefresh(long lastTime) {
        // Compares year and day of year in the default time zone, so a stamp just before midnight
        // and a check just after count as different days. A lastTime of 0 lies in 1970 and so
        // always refreshes.
        Calendar last = Calendar.getInstance();
        last.setTimeInMillis(lastTime);
        Calendar now = Calendar.getInstance();
        return last.get(Calendar.YEAR) != now.get(Calendar.YEAR)
                || last.get(Calendar.DAY_OF_YEAR) != now.get(Calendar.DAY_OF_YEAR);
    }

    /** True when a cached id stamped at lastTime is a day old or more; -1 (never stamped) is. */
    public static boolean checkOverdue(long lastTime) {
        // Uses wall-clock time, so a stamp in the future reads as not overdue. Example: a stamp 23
        // hours old is fresh, and one 24 hours old is overdue.
        return lastTime < 0 || System.currentTimeMillis() - lastTime >= DAY_MILLIS;
    }

    /** True when more logs than the daily limit were sent today. */
    public static boolean isExceedReportCount(int count) {
        // Strictly greater: a count of 200 still passes, and 201 exceeds.
        return count > MAX_DAILY_REPORTS;
    }

    public static boolean isExceedReportCount(Context context) {
        // A missing count reads as 0, which never exceeds.
        CIPStorageCenter storage = CIPStorageCenter.instance(context, "oneid_shared_oneid", 2);
        return isExceedReportCount(storage.getInteger("log_report_count", 0));
    }

    /**
     * The id this install made for itself: made once, at random, and kept in the one id's store;
     * "" without a context.
     */
    public static String getLocalId(Context context) {
        if (context == null) {
            return "";
        }
        CIPStorageCenter storage = CIPStorageCenter.instance(context, "oneid_shared_oneid", 2);
        String localId = storage.getString("local_id", "");
        // Made on the first call and stored, so later calls return the same id until the store is
        // cleared.
        if (localId == null || localId.isEmpty()) {
            localId = java.util.UUID.randomUUID().toString();
            storage.setString("local_id", localId);
        }
        return localId;
    }

    /** When the app was first installed, in nanoseconds, as a decimal string; "" when unknown. */
    public static String getLocalDpidInstallNsecTime(Context context) {
        try {
            // firstInstallTime is in milliseconds, and × 1,000,000 gives nanoseconds. Example:
            // 1500 ms becomes "1500000000".
            long installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            return String.valueOf(installed * 1000000L);
        } catch (Exception e) {
            // Also covers a null context and a package name the manager cannot find.
            return "";
        }
    }

    public static String getLocalDpidAndroidId(Context context) {
        try {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * True when a dpid is stored that was made for another install (its install time differs), so
     * it is registered anew rather than updated.
     */
    public static boolean getDpidTransfer(Context context, String androidId, String installNsecTime) {
        CIPStorageCenter storage = CIPStorageCenter.instance(context, "oneid_shared_oneid", 2);
        String madeFor = storage.getString("dpid_install_time", "");
        // False when no dpid is stored or it has no install time recorded. Only a recorded install
        // time that differs from this one counts.
        return !TextUtils.isEmpty(storage.getString("dpid", "")) && !TextUtils.isEmpty(madeFor)
                && !madeFor.equals(installNsecTime);
    }

    /** The mobile network operator's code (MCC and MNC) of the SIM; "" when none. */
    public static String getMNO(Context context) {
        try {
            android.telephony.TelephonyManager manager =
                    (android.telephony.TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Read straight from the system service, not through the privacy layer. The value is
            // the MCC followed by the MNC, e.g. three digits then two or three.
            String operator = manager == null ? null : manager.getSimOperator();
            return operator == null ? "" : operator;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Writes the volatile flag, so other threads see the new value without locking.
     */
    public static void setIsOpenTakeTurns(boolean on) {
        isOpenTakeTurns = on;
    }

    /** HarmonyOS's brand ("harmony") from its build class, "" on other systems. */
    public static String getHarmonyOsBrand(Context context) {
        try {
            // Looked up by name so the code loads on systems without the class. Any failure, a
            // missing class included, gives "".
            Class<?> buildEx = Class.forName("com.huawei.system.BuildEx");
            Object brand = buildEx.getMethod("getOsBrand").invoke(null);
            return brand == null ? "" : brand.toString();
        } catch (Throwable e) {
            return "";
        }
    }

    /** The class loader of HarmonyOS's build class, null on other systems. */
    public static ClassLoader getHarmonyClassLoader() {
        try {
            // Throwable is caught so a missing class or a linkage error gives null instead of
            // crashing.
            return Class.forName("com.huawei.system.BuildEx").getClassLoader();
        } catch (Throwable e) {
            return null;
        }
    }
}
