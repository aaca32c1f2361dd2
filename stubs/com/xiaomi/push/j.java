package com.xiaomi.push;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import java.security.MessageDigest;

/** Stand-in for a minified class of the Xiaomi push SDK (not served), written from the callers in BackgroundTask. */
public class j {
    public Context b;
    /** Connection state; 2 once the service is unbound. */
    public int c;
    public final Object d = new Object();
    /** The service connection (i). */
    public Object e;
    /** The identifier fetched from the service. */
    public Object f;

    /** SHA-1 of the client's first signing certificate, in hex; empty when it can't be read. */
    public static String b(j client) {
        try {
            Signature[] signatures = client.b.getPackageManager()
                    .getPackageInfo(client.b.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if (signatures == null || signatures.length == 0) return "";
            StringBuilder hex = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA1").digest(signatures[0].toByteArray())) {
                hex.append(String.format("%02x", x));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
