package com.meituan.android.common.locate.util;

/**
 * Conversions shared by the locate SDK.
 */
public final class LocateUtils {
    private LocateUtils() {
    }

    /**
     * A MAC address such as "00:11:22:aa:bb:cc" as a number (0x001122aabbcc); 0 for null or
     * text that is not six hex pairs.
     */
    public static long macToLong(String mac) {
        if (mac == null) {
            return 0;
        }
        // Both ":" and "-" separate parts; each must be one or two hex digits.
        String[] parts = mac.trim().split("[:-]");
        if (parts.length != 6) {
            return 0;
        }
        long value = 0;
        try {
            for (String part : parts) {
                int octet = Integer.parseInt(part, 16);
                if (part.length() > 2 || octet < 0) {
                    return 0;
                }
                // Six octets fill 48 bits, so the result is never negative. An empty or non-hex
                // part throws and gives 0.
                value = (value << 8) | octet;
            }
        } catch (NumberFormatException e) {
            return 0;
        }
        return value;
    }
}
