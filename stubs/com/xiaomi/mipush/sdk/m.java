package com.xiaomi.mipush.sdk;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for a minified class of the Xiaomi push SDK (not served), written from the callers in BackgroundTask. */
public class m {
    /** Recorded activity lifecycle data by message id. */
    public final Map<String, Map<String, String>> a_3 = new HashMap<>();
}
