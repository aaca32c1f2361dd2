package com.meituan.passport.plugins;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.sankuai.meituan.location.collector.utils.ContextHolder;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Keeps what the login SDK stores (tokens, account lists) unreadable on disk: AES-GCM with a key
 * made once per install and kept in the app's private preferences. An encrypted value is written
 * "[!hex]" (the hex of the nonce and the sealed bytes), so stored plain values are told apart.
 */
public class TokenCipher {
    /**
     * matches() must fit the whole value, so only "[!", hex digits and "]" with nothing around
     * count as sealed; "[!]" itself matches.
     */
    private static final Pattern ENCRYPTED = Pattern.compile("^\\[!([A-Fa-f0-9]*)]");
    private static final int NONCE_LENGTH = 12;

    /** The preferences entry the key is kept under. */
    protected String keyName() {
        return "token_key";
    }

    public boolean isEncrypted(String value) {
        // This checks only the form: a value that matches may still fail to decrypt and give null.
        return !TextUtils.isEmpty(value) && ENCRYPTED.matcher(value).matches();
    }

    /** The value sealed, or null when there is nothing to seal or no key can be had. */
    public String encrypt(String plain) {
        // The key is fetched before the null check, so even encrypt(null) creates and stores the
        // key on first use.
        SecretKeySpec key = key();
        if (plain == null || key == null) {
            return null;
        }
        try {
            byte[] nonce = new byte[NONCE_LENGTH];
            // A fresh random nonce for each value, so the same text seals differently each time.
            new SecureRandom().nextBytes(nonce);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, nonce));
            byte[] sealed = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            // Nonce first, then the ciphertext with its 16-byte tag. A 5-byte value gives 12 + 5 +
            // 16 = 33 bytes, 66 hex digits, and 70 characters with the brackets.
            byte[] all = new byte[nonce.length + sealed.length];
            System.arraycopy(nonce, 0, all, 0, nonce.length);
            System.arraycopy(sealed, 0, all, nonce.length, sealed.length);
            return "[!" + toHex(all) + "]";
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    /** The plain value, or null when the value is not one this cipher sealed. */
    public String decrypt(String value) {
        SecretKeySpec key = key();
        if (!isEncrypted(value) || key == null) {
            return null;
        }
        try {
            // This drops "[!" and "]", which isEncrypted has already found. An odd count of digits
            // loses its last digit in fromHex.
            byte[] all = fromHex(value.substring(2, value.length() - 1));
            // Nothing past the nonce means there is no sealed data. "[!]" ends here as null.
            if (all.length <= NONCE_LENGTH) {
                return null;
            }
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The nonce is the first 12 bytes and doFinal reads the rest. A changed value or one
            // sealed under another key fails the tag check and gives null.
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, all, 0, NONCE_LENGTH));
            return new String(cipher.doFinal(all, NONCE_LENGTH, all.length - NONCE_LENGTH), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    private SecretKeySpec key() {
        // With no context there is no key, so encrypt and decrypt both return null.
        Context context = ContextHolder.context;
        if (context == null) {
            return null;
        }
        SharedPreferences preferences = context.getSharedPreferences("passport_cipher", Context.MODE_PRIVATE);
        // Locked on the class, so the token and phone number ciphers never create a key at the
        // same moment. Reading and creating happen under the same lock.
        synchronized (TokenCipher.class) {
            String stored = preferences.getString(keyName(), null);
            if (stored == null) {
                // A 16-byte key, which is AES-128.
                byte[] fresh = new byte[16];
                new SecureRandom().nextBytes(fresh);
                stored = Base64.encodeToString(fresh, Base64.NO_WRAP);
                // commit writes at once, so the key is stored before anything sealed with it is
                // returned.
                preferences.edit().putString(keyName(), stored).commit();
            }
            return new SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), "AES");
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // "& 0xff" keeps a negative byte to two digits: -1 becomes "ff".
            builder.append(String.format("%02x", b & 0xff));
        }
        return builder.toString();
    }

    private static byte[] fromHex(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
