package com.xiaomi.mipush.sdk;

import android.content.Context;

/** Stand-in for a minified class of the Xiaomi push SDK (not served), written from the callers in metrics' traffic TaskRunnable (the push client's registration and channel report): 
 * the client's context a_3 and its housekeeping steps, which have nothing to do without the push
 * service.
 */
public final class i {
    public static Context a_3;

    private i() {
    }

    public static void g(Context context) {
    }

    public static void f(Object callback, String name) {
    }

    public static void n(Context context) {
    }

    public static void o(Context context) {
    }

    /** Binds an account (set-account) or alias to this device; nothing to bind without the push service. */
    public static void x(Context context, String command, String value) {
    }

    /** Subscribes this device to a topic; nothing to subscribe without the push service. */
    public static void y(Context context, String topic) {
    }
}
