package com.xiaomi.push;

/** Stand-in for a minified class of the Xiaomi push SDK (not served), written from the callers in metrics' traffic TaskRunnable (the push client's registration and channel report): 
 * the server environment type a (1, production).
 */
public final class s2 {
    public static volatile int a = 1;

    private s2() {
    }
}
