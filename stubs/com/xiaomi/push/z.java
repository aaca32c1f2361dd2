package com.xiaomi.push;

/** Stand-in for a minified class of the Xiaomi push SDK (not served), written from the callers in metrics' traffic TaskRunnable (the push client's registration and channel report): 
 * the report summary: a the apps, b the channels, c the packs sent, d their total size; a()
 * counts one more pack.
 */
public final class z {
    public int a;
    public long b;
    public int c;
    public long d;

    public void a() {
        c++;
    }
}
