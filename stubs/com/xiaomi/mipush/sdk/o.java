package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.sankuai.meituan.android.ui.widget.SnackbarCallback;
import com.sankuai.meituan.android.ui.widget.SnackbarRecord;

/**
 * Stand-in for a minified class of the Xiaomi push SDK (not served), written from its callers:
 * BackgroundTask reads the app's registration (b(context).b); the snackbars (SnackbarHolder) are
 * queued on its other instance, l(), the snackbar manager: one snackbar shows at a time (c), one
 * waits next (d), under the lock a, its timeouts on the main-thread handler b. The push client's
 * registration (metrics' traffic TaskRunnable) also keeps its context in a_3. As a paged list's
 * differ, n submits a new list (snapshot) with the update it came with.
 */
public class o {
    private static o instance;
    private static o snackbars;
    /** The app's registration (n), or the snackbar manager's handler. */
    public Object b;
    public final Object a = new Object();
    public Object c;
    public Object d;

    public static synchronized o b(Context context) {
        if (instance == null) {
            instance = new o();
            instance.a_3 = context;
            n registration = new n();
            registration.a_3 = context.getSharedPreferences("mipush", 4).getString("appId", null);
            instance.b = registration;
        }
        return instance;
    }

    // The registration steps of metrics' traffic TaskRunnable: a_3 the context, a the preferences,
    // c clears the stored registration, e stores a new app id, key and secret.
    public Object a_3;

    public static android.content.SharedPreferences a(Context context) {
        return context.getSharedPreferences("mipush", 0);
    }

    public androidx.paging.Q1 snapshot;
    public Object update;

    public void n(androidx.paging.Q1 snapshot, Object update) {
        this.snapshot = snapshot;
        this.update = update;
    }

    public void c() {
        b = new n();
        if (a_3 != null) {
            a((Context) a_3).edit().clear().apply();
        }
    }

    public void e(String appId, String appKey, String secret) {
        n registration = (n) b;
        registration.a_3 = appId;
        registration.d = appKey;
        registration.h = secret;
        registration.g = true;
        if (a_3 != null) {
            a((Context) a_3).edit().putString("appId", appId).putString("appToken", appKey).putString("regSec", secret).apply();
        }
    }

    public static synchronized o l() {
        if (snackbars == null) {
            o manager = new o();
            manager.b = new Handler(Looper.getMainLooper(), message -> {
                synchronized (manager.a) {
                    if (message.obj == manager.c || message.obj == manager.d) {
                        manager.i((SnackbarRecord) message.obj);
                    }
                }
                return true;
            });
            snackbars = manager;
        }
        return snackbars;
    }

    /** Whether this callback's snackbar is the one showing. */
    public boolean m(SnackbarCallback callback) {
        return c != null && ((SnackbarRecord) c).callback.get() == callback;
    }

    /** Dismisses the record's snackbar; false when it is gone already. */
    public boolean i(SnackbarRecord record) {
        SnackbarCallback callback = record.callback.get();
        if (callback == null) {
            return false;
        }
        ((Handler) b).removeCallbacksAndMessages(record);
        callback.dismiss();
        return true;
    }

    /** Times the showing record out: -1 after 1.5 s, 0 after 2.75 s, -2 never, else its ms. */
    public void o(SnackbarRecord record) {
        if (record.duration == -2) {
            return;
        }
        int delay = record.duration > 0 ? record.duration : record.duration == -1 ? 1500 : 2750;
        Handler handler = (Handler) b;
        handler.removeCallbacksAndMessages(record);
        handler.sendMessageDelayed(Message.obtain(handler, 0, record), delay);
    }

    /** Shows the next record's snackbar, if it is still there. */
    public void p() {
        if (d != null) {
            c = d;
            d = null;
            SnackbarCallback callback = ((SnackbarRecord) c).callback.get();
            if (callback != null) {
                callback.show();
            } else {
                c = null;
            }
        }
    }
}
