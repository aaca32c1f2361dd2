/*
 * Encrypts and decrypts text with DES in CBC mode, exchanging ciphertext as Base64 strings, and
 * computes MD5 hashes of files. Text becomes UTF-8 bytes and goes through performCipherOperation,
 * which builds the key from a key string and reuses the key bytes as the IV; decryption runs the
 * same path in reverse. Failures are swallowed and come back as "" or null instead of exceptions.
 */
package com.meituan.android.common.statistics.utils;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import java.io.File;
import java.io.FileInputStream;
import java.security.Key;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DESHelper {
    private static final String DES_KEY = "CHANGEME"; // DES 加密密钥
    private static final String ALGORITHM = "DES/CBC/PKCS5Padding"; // 加密算法参数

    // 解密文本
    public static String decrypt(String str) {
        // Null or empty input returns "" without touching the cipher; anything else uses the
        // built-in key.
        return TextUtils.isEmpty(str) ? "" : decrypt(str, DES_KEY);
    }

    // 加密文本
    public static String encrypt(String str) {
        return TextUtils.isEmpty(str) ? "" : encrypt(str, DES_KEY);
    }

    // 解密文本
    public static String decrypt(String str, String key) {
        try {
            // A wrong key or bad padding makes decryptByte return null, so new String throws and
            // the catch turns it into "".
            return new String(decryptByte(Base64.decode(str.getBytes("UTF8"), 0), key));
        } catch (Throwable e) {
            return "";
        }
    }

    // 加密文本
    public static String encrypt(String str, String key) {
        try {
            // Flag 0 is Base64.DEFAULT, so long output is wrapped with line breaks.
            return Base64.encodeToString(encryptByte(str.getBytes("UTF8"), key), 0);
        } catch (Throwable e) {
            return "";
        }
    }

    // 私有构造函数，防止实例化
    private DESHelper() {
    }

    // 解密字节数组
    private static byte[] decryptByte(byte[] data, String key) {
        return performCipherOperation(data, key, Cipher.DECRYPT_MODE);
    }

    // 加密字节数组
    private static byte[] encryptByte(byte[] data, String key) {
        return performCipherOperation(data, key, Cipher.ENCRYPT_MODE);
    }

    // 生成 Key 和 DESKeySpec 对
    private static Pair<Key, DESKeySpec> generateKeyDESKeySpecPair(String key) {
        DESKeySpec keySpec = null;
        SecretKey secretKey = null;
        try {
            // DESKeySpec takes the first 8 bytes of the key string and throws if there are fewer;
            // both pair members then stay null.
            keySpec = new DESKeySpec(key.getBytes());
            secretKey = SecretKeyFactory.getInstance("DES").generateSecret(keySpec);
        } catch (Throwable e) {
        }
        return new Pair<>(secretKey, keySpec);
    }

    public static String getMD5(File file) {
        int read;
        // A missing or unreadable file makes this method return null.
        try (FileInputStream fis = new FileInputStream(file)) {
            MessageDigest md5Digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192]; // 8KB 缓冲区
            while ((read = fis.read(buffer)) != -1) {
                md5Digest.update(buffer, 0, read);
            }
            byte[] md5Bytes = md5Digest.digest();
            return LXAppUtils.byteArrToUpperHexStr(md5Bytes);
        } catch (Exception e) {
            return null;
        }
    }

    // 执行加密或解密操作
    private static byte[] performCipherOperation(byte[] data, String key, int mode) {
        Pair<Key, DESKeySpec> keyPair = generateKeyDESKeySpecPair(key);
        Key secretKey = (Key) keyPair.first;
        DESKeySpec keySpec = (DESKeySpec) keyPair.second;
        try {
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            // IV 取自密钥本身
            cipher.init(mode, secretKey, new IvParameterSpec(keySpec.getKey()));
            return cipher.doFinal(data);
        } catch (Throwable e) {
            return null;
        }
    }
}
