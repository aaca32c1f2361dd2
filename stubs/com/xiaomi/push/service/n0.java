package com.xiaomi.push.service;

/** Stand-in for a minified class of the Xiaomi push SDK (not served), written from the callers in metrics' traffic TaskRunnable and FPS ChannelSettingsTask (the push client's channel report): 
 * the channel-permission codes a_3, and a(code, package, channel) the stored state of one
 * permission: 1 granted, 0 refused, -1 not known (nothing is stored without the push service).
 */
public final class n0 {
    public static final int[] a_3 = {1, 2, 4, 8, 16};

    private n0() {
    }

    public static int a(int code, String packageName, String channelId) {
        return -1;
    }
}
