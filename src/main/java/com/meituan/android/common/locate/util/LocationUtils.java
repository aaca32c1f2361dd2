package com.meituan.android.common.locate.util;

import android.content.Context;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.meituan.android.common.locate.platform.logs.LocateLogger;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Checks the locate SDK makes on locations and on the device before a gears request, and the
 * track points the last locations left (ServiceFactory reads them).
 */
public final class LocationUtils {
    /** Recent track points; each is a location a locator delivered. */
    public static final ArrayList trackPoints = new ArrayList();

    private LocationUtils() {
    }

    /** The assist locator the locate config names ("assist_loc_type"); "" when none is to be used. */
    public static String getAssistLocType(Context context) {
        // A missing store counts as no assist locator.
        android.content.SharedPreferences config = com.meituan.android.common.locate.reporter.ConfigManager2.getSharedPreferences(context);
        return config == null ? "" : config.getString("assist_loc_type", "");
    }

    /** Whether the app is a debuggable build. */
    public static boolean isDebugVersion(Context context) {
        // A null context counts as not debuggable.
        return context != null && (context.getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** A location that exists and has coordinates a fix can have. */
    public static boolean locCorrect(Location location) {
        return location != null && isValidLatLon(location);
    }

    /** Latitude in [-90, 90], longitude in [-180, 180], and not both 0 (no fix). */
    public static boolean isValidLatLon(Location location) {
        if (location == null) {
            return false;
        }
        double lat = location.getLatitude();
        double lon = location.getLongitude();
        // (0, 0) is rejected even though it is in range.
        if (lat == 0.0d && lon == 0.0d) {
            return false;
        }
        // NaN fails every comparison here, so a NaN coordinate is rejected.
        return lat >= -90.0d && lat <= 90.0d && lon >= -180.0d && lon <= 180.0d;
    }

    /** Whether a SIM card is ready in the device. */
    public static boolean hasSim(Context context) {
        if (context == null) {
            return false;
        }
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Only SIM_STATE_READY counts; an absent, locked or unknown SIM gives false.
        return manager != null && manager.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    /**
     * True only for an active network that is connected; getActiveNetworkInfo needs the
     * ACCESS_NETWORK_STATE permission.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Logs why a locate failed. */
    public static void addLocErrorInfo(String info) {
        LocateLogger.log("locate error: " + info);
    }

    /** Logs which signals a request body holds (used when it holds none to send). */
    public static void recordHolderHasSignal(JSONObject body) {
        // Logs only whether the keys exist, not their contents.
        LocateLogger.log("request signals: wifi " + body.has("wifi_towers") + ", cell " + body.has("cell_towers"));
    }
}
