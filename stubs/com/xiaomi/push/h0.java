package com.xiaomi.push;

import android.content.Context;

/** Stand-in for a minified class of the Xiaomi push SDK (not served), written from the callers in metrics' traffic TaskRunnable (the push client's registration and channel report): 
 * the channel helper's lazily made shared instance b, with its context a_3.
 */
public final class h0 {
    public static volatile h0 b;
    public Context a_3;
}
