package com.xiaomi.clientreport.data;

/** Stand-in for a minified class of the Xiaomi push SDK (not served), written from the callers in BackgroundTask. */
public class e {
    /** The report's type. */
    public int a_3;
}
