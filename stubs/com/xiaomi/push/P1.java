package com.xiaomi.push;

import java.util.BitSet;

/** Stand-in for a minified class of the Xiaomi push SDK (not served), written from the callers in metrics' traffic TaskRunnable (the push client's registration and channel report): 
 * a registration request: X marks which optional fields are set.
 */
public final class P1 {
    public final BitSet X = new BitSet(3);
    public String c;
    public String d;
    public String e;
    public String f;
    public String g;
    public String h;
    public String i;
    public String l;
    public int m;
    public int n;
    public String r;
    public int s;
}
