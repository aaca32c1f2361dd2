package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import com.xiaomi.push.O1;
import com.xiaomi.push.u1;

/** Stand-in for a minified class of the Xiaomi push SDK (not served), written from the callers in BackgroundTask. */
public class H {
    private static H instance;
    private final Context context;

    private H(Context context) {
        this.context = context;
        this.b = context;
    }

    public static synchronized H c(Context context) {
        if (instance == null) instance = new H(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        return instance;
    }

    /** The token syncs asked for with k: token, channel, whether direct, parameters. */
    public final java.util.List<Object[]> syncRequests = new java.util.ArrayList<>();

    /** Asks for another maker's token of the channel to be synced (kept in syncRequests: there is no push service here). */
    public void k(String token, int channel, boolean direct, java.util.HashMap params) {
        syncRequests.add(new Object[]{token, channel, direct, params});
    }

    /** Sends the message as a broadcast with the given action inside the package. */
    public void i(O1 message, u1 type, boolean a, boolean b, Object meta, boolean c, String packageName, String appId,
            boolean d, boolean e, String action) {
        Intent intent = new Intent(action).setPackage(packageName).putExtra("id", message.a).putExtra("type", type.name())
                .putExtra("appId", appId).putExtra("category", message.e);
        context.sendBroadcast(intent);
    }

    // The registration side (metrics' traffic TaskRunnable): b the client's context; b()/n hold
    // whether a registration is in flight; f records the registration sent; h sends a message as
    // i does, to this package; d, e and m are the service's bookkeeping, which has nothing to do
    // here.
    public final Context b;
    private volatile boolean registering;
    public volatile com.xiaomi.push.P1 registration;

    public boolean b() {
        return registering;
    }

    public void n(boolean inFlight) {
        registering = inFlight;
    }

    public void d(int state, int reason) {
    }

    public void f(com.xiaomi.push.P1 registration, boolean envChanged) {
        this.registration = registration;
        registering = true;
    }

    public void h(O1 message, u1 type, boolean encrypted, Object meta) {
        i(message, type, encrypted, false, meta, false, context.getPackageName(), message.d, false, false, "com.xiaomi.mipush.SEND_MESSAGE");
    }

    public void e(Context context) {
    }

    public boolean m() {
        return false;
    }
}
