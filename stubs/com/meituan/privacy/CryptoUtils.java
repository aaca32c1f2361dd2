package com.meituan.privacy;

import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the config-value cipher NetHelper calls (key derivation from the four config codes,
 * then decryption of "[!hex]" values). Those values are hidden on purpose, so this stand-in
 * decrypts nothing: deriving a key fails, and NetHelper's own paths then leave the key unset and
 * answer null, as they do for a config without codes.
 */
public final class CryptoUtils {
    private CryptoUtils() {
    }

    public static SecretKeySpec deriveKey(byte[] code1, byte[] code2, byte[] code3, byte[] code4, int iterations)
            throws NoSuchAlgorithmException, InvalidKeySpecException {
        throw new NoSuchAlgorithmException("config value cipher not available");
    }

    public static byte[] decrypt(SecretKeySpec key, byte[] cipherText) throws GeneralSecurityException {
        throw new GeneralSecurityException("config value cipher not available");
    }
}
