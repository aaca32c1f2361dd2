package com.sankuai.meituan.kernel.net.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The checksum a message to another app carries, so the receiver can tell the content and the
 * sending package were not changed on the way: the MD5 digest of the content followed by the
 * package name.
 */
public final class ChecksumUtils {
    private ChecksumUtils() {
    }

    public static byte[] checksum(String content, String packageName) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(String.valueOf(content).getBytes(StandardCharsets.UTF_8));
            digest.update(String.valueOf(packageName).getBytes(StandardCharsets.UTF_8));
            return digest.digest();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
