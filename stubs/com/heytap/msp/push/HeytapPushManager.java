package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

/**
 * Stand-in for the OPPO (HeyTap) push SDK's manager (the SDK and its device service are not
 * here): this device has no HeyTap push service, so push is not supported and a registration
 * ends with an error code and no register id.
 */
public final class HeytapPushManager {
    /** The response code this stand-in reports: no push service on the device. */
    public static final int CODE_NO_SERVICE = -1;

    private HeytapPushManager() {
    }

    /**
     * Always false in this stub, whatever the device; the HeyTap SDK checks it.
     */
    public static boolean isSupportPush(Context context) {
        return false;
    }

    /** Nothing to set up without the device service. */
    public static void init(Context context, boolean debug) {
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        callback.onRegister(CODE_NO_SERVICE, null);
    }

    /** Without the device service there is no permission prompt to show. */
    public static void requestNotificationPermission() {
    }
}
