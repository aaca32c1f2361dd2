package com.xiaomi.push.service;

import android.content.Context;
import android.os.Bundle;

/** Stand-in for a minified class of the Xiaomi push SDK (not served), written from the callers in metrics' traffic TaskRunnable and FPS ChannelSettingsTask (the push client's channel report): 
 * A() tells whether the push service answers batch queries (it never does here, so e is not
 * reached and gives no settings).
 */
public final class D {
    private D() {
    }

    public static boolean A() {
        return false;
    }

    public static Bundle e(Context context, String method, String packageName, String channelId, Bundle extras) {
        return null;
    }
}
