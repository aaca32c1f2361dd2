package com.xiaomi.clientreport.processor;

/** Stand-in for a minified class of the Xiaomi push SDK (not served), written from the callers in BackgroundTask. */
public interface a {
    /** Reads and sends what the processor has cached. */
    void a();
}
