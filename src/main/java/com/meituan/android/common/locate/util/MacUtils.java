package com.meituan.android.common.locate.util;

/** MAC address helpers. */
public final class MacUtils {
    private MacUtils() {
    }

    /** "aa:bb:cc:dd:ee:ff" as the number 0xaabbccddeeff; 0 for null or malformed text. */
    public static long macToLong(String mac) {
        if (mac == null) {
            return 0L;
        }
        // Twelve hex digits remain after removing separators; at most 0xffffffffffff, which fits a
        // long without going negative.
        String hex = mac.replace(":", "").replace("-", "");
        if (hex.length() != 12) {
            return 0L;
        }
        try {
            return Long.parseLong(hex, 16);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
