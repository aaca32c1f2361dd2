package com.xiaomi.mipush.sdk;

/** Stand-in for a minified class of the Xiaomi push SDK (not served), written from the callers in metrics' traffic TaskRunnable (the push client's registration and channel report): 
 * the pending tiny-data marks, which f clears.
 */
public final class k {
    private static final k instance = new k();
    private final java.util.Set<String> pending = java.util.Collections.synchronizedSet(new java.util.HashSet<>());

    public static k a() {
        return instance;
    }

    public void f(String key) {
        pending.remove(key);
    }
}
