package com.xiaomi.mipush.sdk;

/** Stand-in for a minified class of the Xiaomi push SDK (not served), written from the callers in metrics' traffic TaskRunnable (the push client's registration and channel report): 
 * the background-traffic manager's locker handle (no member is used).
 */
public final class B {
}
