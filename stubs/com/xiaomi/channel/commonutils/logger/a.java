package com.xiaomi.channel.commonutils.logger;

import android.util.Log;

/** Stand-in for a minified class of the Xiaomi push SDK (not served), written from the callers in BackgroundTask. */
public final class a {
    public static void k(String msg) { Log.v("MiPush", msg); }
    public static void d(String msg) { Log.d("MiPush", msg); }
    public static void m(String msg) { Log.i("MiPush", msg); }
    public static void n(String msg) { Log.w("MiPush", msg); }
    public static void h(Throwable t) { Log.e("MiPush", String.valueOf(t), t); }
    /** a: debug logging on; b: verbose logging on; p logs at debug level. */
    public static volatile boolean a;
    public static volatile boolean b;
    public static void p(String msg) { Log.d("MiPush", msg); }
}
