package com.xiaomi.push;

import com.xiaomi.clientreport.processor.a;
import java.util.ArrayList;
import java.util.HashMap;

/** Stand-in for a minified class of the Xiaomi push SDK (not served), written from the callers in BackgroundTask. */
public class v0 implements a {
    /** Event reports grouped by type. */
    public HashMap<String, ArrayList<Object>> b_3 = new HashMap<>();

    @Override
    public void a() {
        b_3.clear();
    }
}
