package com.xiaomi.push;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for a minified class of the Xiaomi push SDK (not served), written from its caller in
 * OneIdCache.fetchBucket: b makes a text safe for a query value.
 */
public final class n1 {
    public static String b(String text) {
        if (text == null) {
            return "";
        }
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
