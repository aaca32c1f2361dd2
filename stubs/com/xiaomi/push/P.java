package com.xiaomi.push;

import com.xiaomi.push.service.XMPushService;
import com.xiaomi.push.service.u0;
import java.util.List;

/** Stand-in for a minified class of the Xiaomi push SDK (not served), written from the callers in BackgroundTask. */
public final class P {
    /** Hands a batch of tiny-data items to the upload target. */
    public static void i(XMPushService service, u0 target, List<?> items) {
        target.b.addAll(items);
    }
}
