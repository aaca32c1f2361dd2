package com.xiaomi.push;

import java.util.Map;

/** Stand-in for a minified class of the Xiaomi push SDK (not served), written from the callers in BackgroundTask. */
public class w1 {
    /** The item's fields. */
    public Map<String, String> j;
}
