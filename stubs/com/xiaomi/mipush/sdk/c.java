package com.xiaomi.mipush.sdk;

import android.content.Context;

/** Stand-in for a minified class of the Xiaomi push SDK (not served), written from the callers in metrics' traffic TaskRunnable (the push client's registration and channel report): 
 * the debug-build check run on its own thread; without the push service it has nothing to check.
 */
public final class c implements Runnable {
    public final Context a;
    public final int b;

    public c(Context context, int kind) {
        this.a = context;
        this.b = kind;
    }

    @Override
    public void run() {
    }
}
