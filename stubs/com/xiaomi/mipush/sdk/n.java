package com.xiaomi.mipush.sdk;

/** Stand-in for a minified class of the Xiaomi push SDK (not served), written from the callers in BackgroundTask. */
public class n {
    /** The app id. */
    public String a_3;

    // The registration's other parts (metrics' traffic TaskRunnable): i the environment type, c the
    // registration id, d the app key, e the app version registered, f the device id, g whether it
    // is valid, h the secret; b tells whether it was made for this app id and key.
    public int i;
    public String c;
    public String d;
    public String e;
    public String f;
    public boolean g;
    public String h;

    public boolean b(String appId, String appKey) {
        return appId != null && appId.equals(a_3) && appKey != null && appKey.equals(d);
    }
}
