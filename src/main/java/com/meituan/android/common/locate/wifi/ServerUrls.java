package com.meituan.android.common.locate.wifi;

import android.app.Activity;

import com.meituan.android.common.metricx.utils.MetricxLogs;

import java.util.HashMap;
import java.util.Map;

import meituan.okhttp3.OkHttpClient;

/**
 * Small checks the SDKs share: whether an activity can still show UI, and whether an optional
 * class is present.
 */
public final class ServerUrls {
    /** Where the one id tasks register and update ids: the system property oneid.server, loopback by default. */
    public static String baseUrl = System.getProperty("oneid.server", "http://127.0.0.1:8440/");
    /**
     * Guarded by the class lock that newClient holds; the map itself is not thread-safe.
     */
    private static final Map<String, OkHttpClient> clients = new HashMap<>();

    private ServerUrls() {
    }

    /** True when the activity is finishing or destroyed, so no dialog may be shown on it. */
    public static boolean isBlocked(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /** True when there is no activity, or it is finishing or destroyed. */
    public static boolean isUnavailable(Activity activity) {
        return isBlocked(activity);
    }

    /** The class of that name, or null when the app does not hold it. */
    public static Class<?> findClass(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable e) {
            // Any Throwable gives null, including errors raised while linking or initialising the
            // named class.
            return null;
        }
    }

    /**
     * The shared client of that name ("okdefault", "api", "uuid", "statistics"), made on first ask
     * with the plain settings; callers that add to it copy its builder.
     */
    public static synchronized OkHttpClient newClient(String name) {
        OkHttpClient client = clients.get(name);
        // After the first call a name always gets the same client; names never asked for make no
        // client.
        if (client == null) {
            client = new OkHttpClient(MetricxLogs.newBuilder());
            clients.put(name, client);
        }
        return client;
    }
}
