package com.xiaomi.push;

import java.util.concurrent.Callable;

/** Stand-in for a minified class of the Xiaomi push SDK (not served), written from the callers in metrics' traffic TaskRunnable (the push client's registration and channel report): 
 * the call-time log: a runs a call and counts it (b the longest, c the shortest, d the calls, e
 * their total time, f and g the first start and last end, all in ms); a failing call gives null.
 */
public final class y {
    public long b;
    public long c = Long.MAX_VALUE;
    public long d;
    public long e;
    public long f;
    public long g;

    public Object a(Callable<?> call) {
        long start = System.currentTimeMillis();
        if (f == 0L) {
            f = start;
        }
        Object result;
        try {
            result = call.call();
        } catch (Exception ex) {
            result = null;
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        b = Math.max(b, cost);
        c = Math.min(c, cost);
        d++;
        e += cost;
        g = end;
        return result;
    }
}
