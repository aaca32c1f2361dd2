package com.dianping.nvnetwork;

import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The network stack's config: the stored network config text, the local debug switch, and the
 * tunnel settings with their defaults.
 */
public final class ConfigManager2 {
    private static volatile ConfigManager2 instance;

    public volatile boolean localDebug;

    /** Bodies larger than these many bytes are reported as big tunnel requests and responses. */
    public volatile int bigRequestThreshold = 1 << 20;
    public volatile int bigResponseThreshold = 1 << 20;

    public static ConfigManager2 getInstance() {
        if (instance == null) {
            synchronized (ConfigManager2.class) {
                if (instance == null) {
                    instance = new ConfigManager2();
                }
            }
        }
        return instance;
    }

    public void setLocalDebug(boolean on) {
        localDebug = on;
    }

    /** The bundled config's payload is Base64 text. */
    public static byte[] decodeConfig(byte[] payload) {
        return Base64.decode(payload, Base64.DEFAULT);
    }

    /** The 16-byte signature is the MD5 digest of the decoded config. */
    public static boolean verifySignature(byte[] signature, byte[] config) {
        try {
            return MessageDigest.isEqual(signature, MessageDigest.getInstance("MD5").digest(config));
        } catch (NoSuchAlgorithmException e) {
            return false;
        }
    }

    /** Stores the config under "networkconfig", where start-up looks for it. */
    public void saveNetConfig(String config) {
        SharedPreferences preferences = NVGlobal.sharedPreferences();
        if (preferences != null) {
            preferences.edit().putString("networkconfig", config).apply();
        }
    }

    public void logConfig(String config, String source) {
        Log.i("nvnetwork", source + ": " + config);
    }
}
