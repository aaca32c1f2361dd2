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
}
