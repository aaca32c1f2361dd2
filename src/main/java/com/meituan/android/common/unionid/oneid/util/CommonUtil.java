package com.meituan.android.common.unionid.oneid.util;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Small helpers of the one id SDK: whether its logs can be kept, and header-safe encoding.
 */
public final class CommonUtil {
    private CommonUtil() {
    }

    /** Logs are kept only once the SDK has a context to store and send them with. */
    public static boolean isLogEnabled(Context context) {
        return context != null;
    }

    /** The text as single-line Base64 of its UTF-8 bytes, so it fits in a header; "" for null. */
    public static String encode(String text) {
        if (text == null) {
            return "";
        }
        // NO_WRAP keeps the output on one line; the default flags insert line breaks that a header
        // cannot carry.
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
