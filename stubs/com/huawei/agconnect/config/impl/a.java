package com.huawei.agconnect.config.impl;

/**
 * Stand-in for a short-named helper of Huawei's AGConnect config SDK (not served): a turns a hex
 * string into its bytes (an odd or non-hex string is an IllegalArgumentException).
 */
public final class a {
    private a() {
    }

    public static byte[] a(String hex) {
        if (hex == null || hex.length() % 2 != 0) {
            throw new IllegalArgumentException("not a hex string");
        }
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            int high = Character.digit(hex.charAt(2 * i), 16);
            int low = Character.digit(hex.charAt(2 * i + 1), 16);
            if (high < 0 || low < 0) {
                throw new IllegalArgumentException("not a hex string");
            }
            out[i] = (byte) ((high << 4) | low);
        }
        return out;
    }
}
