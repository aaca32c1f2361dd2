package com.xiaomi.mipush.sdk;

/** Stand-in for a minified class of the Xiaomi push SDK (not served), written from the callers in metrics' traffic TaskRunnable (the push client's registration and channel report): 
 * the notification-channel listener, with its context a_3.
 */
public final class w {
    public Object a_3;
}
