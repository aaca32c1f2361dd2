package com.meituan.android.common.unionid.oneid;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.text.TextUtils;

import com.meituan.android.common.unionid.oneid.util.RequestContext;

import java.util.UUID;

/**
 * Facts of this device and process session the one id requests carry: the session id, whether
 * the request already holds the stored identifiers, and which network is up.
 */
public final class DeviceSessionProvider {
    private static volatile String sessionId;

    private DeviceSessionProvider() {
    }

    /** One random id per process, made on first use. */
    public static String getSessionId(Context context) {
        // Double-checked on the volatile field, so concurrent first calls share one id.
        if (sessionId == null) {
            synchronized (DeviceSessionProvider.class) {
                if (sessionId == null) {
                    sessionId = UUID.randomUUID().toString();
                }
            }
        }
        return sessionId;
    }

    /** Starts a new session: the requests that follow carry a fresh session id. */
    public static void startSession(Context context) {
        synchronized (DeviceSessionProvider.class) {
            // Replaces the id even when none was made yet; getSessionId then returns this one.
            sessionId = UUID.randomUUID().toString();
        }
    }

    /** True when the request's context runs in the app's privacy mode, which keeps its own union id. */
    public static boolean isPrivateMode(RequestContext request) {
        // A request without a context is never in privacy mode.
        return request.context != null && OneIdPrivacy.isPrivateMode(request.context);
    }

    /** True when the request already has the stored android id and install time. */
    public static boolean hasLocalInfo(RequestContext request) {
        // Both values must be non-empty; if either is null or empty, the answer is false.
        return !TextUtils.isEmpty(request.androidId) && !TextUtils.isEmpty(request.installNsecTime);
    }

    public static boolean isWifiConnected(Context context) {
        return hasTransport(context, NetworkCapabilities.TRANSPORT_WIFI);
    }

    public static boolean isMobileConnected(Context context) {
        return hasTransport(context, NetworkCapabilities.TRANSPORT_CELLULAR);
    }

    private static boolean hasTransport(Context context, int transport) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkCapabilities capabilities = manager == null ? null
                    : manager.getNetworkCapabilities(manager.getActiveNetwork());
            return capabilities != null && capabilities.hasTransport(transport);
        } catch (Exception e) {
            // Any failure, such as a missing network-state permission, reads as not connected.
            return false;
        }
    }
}
