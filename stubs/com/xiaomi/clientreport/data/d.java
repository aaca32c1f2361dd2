package com.xiaomi.clientreport.data;

/** Stand-in for a minified class of the Xiaomi push SDK (not served), written from the callers in BackgroundTask. */
public class d extends e {
    public String b;
    /** Count and total value, summed when the same item repeats. */
    public long i;
    public long j;
}
