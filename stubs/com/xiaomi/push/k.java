package com.xiaomi.push;

/** Stand-in for a minified class of the Xiaomi push SDK (not served), written from the callers in metrics' traffic TaskRunnable (the push client's registration and channel report): 
 * the client-info upload switch, off without the push service.
 */
public final class k {
    public boolean a_4() {
        return false;
    }
}
