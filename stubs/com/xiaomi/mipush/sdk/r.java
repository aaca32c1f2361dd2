package com.xiaomi.mipush.sdk;

import android.content.Context;

/**
 * Stand-in for a minified class of the Xiaomi push SDK (not served), written from the callers in the
 * push provider's connect: the client's shared push config, made once per process by a(context),
 * holding the context it was made with (a_3) and the config object the provider attaches (b).
 */
public final class r {
    private static r instance;

    public final Context a_3;
    public Object b;

    private r(Context context) {
        this.a_3 = context;
    }

    public static synchronized r a(Context context) {
        if (instance == null) instance = new r(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        return instance;
    }

    /** Whether another maker's channel is carried (none is, without the push service). */
    public boolean b(p channel) {
        return false;
    }
}
