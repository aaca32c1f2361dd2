package com.xiaomi.push.service;

/** Stand-in for a minified class of the Xiaomi push SDK (not served), written from the callers in metrics' traffic TaskRunnable and FPS ChannelSettingsTask (the push client's channel report): 
 * a() gives a new event id.
 */
public final class f0 {
    private f0() {
    }

    public static String a() {
        return java.util.UUID.randomUUID().toString();
    }
}
