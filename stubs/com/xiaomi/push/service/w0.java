package com.xiaomi.push.service;

import android.content.Context;
import java.security.MessageDigest;

/** Stand-in for a minified class of the Xiaomi push SDK (not served), written from the callers in BackgroundTask. */
public final class w0 {
    /** The tiny-data key: a 16-byte digest of the "td_key" kept in the "mipush" preferences. */
    public static byte[] i(Context context) {
        String key = context.getSharedPreferences("mipush", 4).getString("td_key", "");
        try {
            return MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
        } catch (Exception e) {
            return new byte[16];
        }
    }

    /** A packet id as logs show it (as given). */
    public static String e(String packetId) {
        return packetId;
    }

    // The push client's messages (metrics' traffic TaskRunnable): c() a new message id, d(context)
    // this device's push id (kept in the "mipush" preferences), f(context, event) hands an event to
    // the push service, sent as a broadcast to this package since no service runs here.
    public static String c() {
        return com.xiaomi.push.P.c(16);
    }

    public static String d(Context context) {
        android.content.SharedPreferences prefs = context.getSharedPreferences("mipush", 0);
        String id = prefs.getString("devId", null);
        if (id == null) {
            id = java.util.UUID.randomUUID().toString();
            prefs.edit().putString("devId", id).apply();
        }
        return id;
    }

    public static void f(Context context, com.xiaomi.push.w1 event) {
        context.sendBroadcast(new android.content.Intent("com.xiaomi.mipush.SEND_MESSAGE").setPackage(context.getPackageName())
                .putExtra("category", event.g).putExtra("type", event.c).putExtra("content", event.b));
    }
}
