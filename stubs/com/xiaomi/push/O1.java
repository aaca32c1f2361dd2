package com.xiaomi.push;

import java.util.Map;

/** Stand-in for a minified class of the Xiaomi push SDK (not served), written from the callers in BackgroundTask. */
public class O1 {
    public final String a;
    public final boolean b;
    public String d;
    public String e;
    public java.util.HashMap<String, String> h;
    public String c;
    /** Whether the message asks for an answer. */
    public boolean needAck;
    public String i;

    public O1(String id, boolean flag) {
        this.a = id;
        this.b = flag;
    }

    /** A message with no id yet (the push client's own requests). */
    public O1() {
        this(null, false);
    }

    public void e(boolean needAck) {
        this.needAck = needAck;
    }
}
