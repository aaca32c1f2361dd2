package com.xiaomi.push;

import java.util.BitSet;
import java.util.Map;

/**
 * Stand-in for a minified class of the Xiaomi push SDK (not served), written from the callers in
 * BackgroundTask and metrics' traffic TaskRunnable: one client event for the push service, its
 * fields j; l marks which optional fields are set; b sets the time.
 */
public class w1 {
    /** The item's fields. */
    public Map<String, String> j;
    public final BitSet l = new BitSet(3);
    public String a;
    public String b;
    public String c;
    public long d;
    public boolean f;
    public String g;
    public String h;
    public String i;
    public String k;
    public long time;

    public void b(long timeMillis) {
        this.time = timeMillis;
        l.set(1, true);
    }
}
