package com.xiaomi.push;

import java.util.ArrayList;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/** Stand-in for a minified class of the Xiaomi push SDK (not served), written from the callers in BackgroundTask. */
public class p {
    /** Queued items. */
    public Object b = new ArrayList<>();
    public Object c_3 = new ScheduledThreadPoolExecutor(1);
    /** The running drain, if any. */
    public Object d;
    /** The drain job (com.xiaomi.mipush.sdk.j). */
    public Object e;
}
