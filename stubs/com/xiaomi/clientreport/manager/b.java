package com.xiaomi.clientreport.manager;

import android.content.Context;
import com.xiaomi.push.v0;
import com.xiaomi.push.w0;
import java.util.ArrayList;
import java.util.HashMap;

/** Stand-in for a minified class of the Xiaomi push SDK (not served), written from the callers in BackgroundTask. */
public class b {
    /** Seconds before cached reports are sent. */
    public static int i = 60;
    public Context d;
    public v0 g = new v0();
    public w0 h = new w0();

    /** Cached event reports. */
    public int a() {
        int count = 0;
        for (ArrayList<Object> events : g.b_3.values()) count += events.size();
        return count;
    }

    /** Cached perf reports. */
    public int d() {
        int count = 0;
        for (HashMap<String, Object> items : h.b.values()) count += items.size();
        return count;
    }

    /** Sends the cached event reports. */
    public void e() {
        g.a();
    }

    /** Sends the cached perf reports. */
    public void f() {
        h.a();
    }
}
