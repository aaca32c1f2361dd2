package com.xiaomi.push;

import com.xiaomi.push.service.XMPushService;
import com.xiaomi.push.service.u0;
import java.util.List;

/** Stand-in for a minified class of the Xiaomi push SDK (not served), written from the callers in BackgroundTask. */
public final class P {
    /** Hands a batch of tiny-data items to the upload target. */
    public static void i(XMPushService service, u0 target, List<?> items) {
        target.b.addAll(items);
    }

    private static final String CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    /** A random string of length letters and digits. */
    public static String c(int length) {
        java.security.SecureRandom random = new java.security.SecureRandom();
        StringBuilder text = new StringBuilder(length);
        for (int n = 0; n < length; n++) {
            text.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return text.toString();
    }

    /** The MD5 of the text in hex, or "" for null. */
    public static String d(String text) {
        if (text == null) {
            return "";
        }
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
