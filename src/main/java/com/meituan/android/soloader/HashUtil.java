package com.meituan.android.soloader;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Hashes a key to the lowercase hex MD5 that the network cache files its entries under. */
public final class HashUtil {
    private HashUtil() {
    }

    public static String hash(byte[] data) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Each byte gives two hex digits, high nibble first. The masks drop sign
                // extension, so byte 0xAB gives "ab" and 0x05 gives "05".
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
