package com.xiaomi.push;

import com.xiaomi.clientreport.processor.a;
import java.util.HashMap;

/** Stand-in for a minified class of the Xiaomi push SDK (not served), written from the callers in BackgroundTask. */
public class w0 implements a {
    /** Perf reports grouped by type and name, then by item key. */
    public HashMap<String, HashMap<String, Object>> b = new HashMap<>();

    @Override
    public void a() {
        b.clear();
    }
}
