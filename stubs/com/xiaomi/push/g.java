package com.xiaomi.push;

/** Stand-in for a minified class of the Xiaomi push SDK (not served), written from the callers in BackgroundTask. */
public class g {
    /** The work a handler message (what 1) runs; the stand-in has none. */
    public void b() {
    }
}
