package com.xiaomi.push;

import java.util.Map;

/** Stand-in for a minified class of the Xiaomi push SDK (not served), written from the callers in BackgroundTask. */
public class O1 {
    public final String a;
    public final boolean b;
    public String d;
    public String e;
    public Map<String, String> h;
    public String i;

    public O1(String id, boolean flag) {
        this.a = id;
        this.b = flag;
    }
}
