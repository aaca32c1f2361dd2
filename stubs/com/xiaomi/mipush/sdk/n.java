package com.xiaomi.mipush.sdk;

/** Stand-in for a minified class of the Xiaomi push SDK (not served), written from the callers in BackgroundTask. */
public class n {
    /** The app id. */
    public String a_3;
}
