package com.dianping.nvnetwork;

import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * The network stack's config: the stored network config text, the local debug switch, and the
 * tunnel settings with their defaults.
 */
public final class ConfigManager {
    /**
     * Volatile, as double-checked locking in getInstance() needs it.
     */
    private static volatile ConfigManager instance;

    public volatile boolean localDebug;

    /** What a failed config read falls back to (none until a config sets one). */
    public volatile Object defaultValue;

    /** Bodies larger than these many bytes are reported as big tunnel requests and responses. */
    public volatile int bigRequestThreshold = 1 << 20;
    /**
     * 1 << 20 = 1,048,576 bytes, so bodies over 1 MiB count as big.
     */
    public volatile int bigResponseThreshold = 1 << 20;

    /*
     * The tunnel and failover settings, as the network config would set them; until one does,
     * the defaults send every request over plain HTTP: no tunnel type (0), an empty tunnel white
     * list, tunnel, QUIC, zip and their reports off.
     */
    public volatile int tunnelType;
    public volatile boolean tunnelEnabled;
    public volatile boolean tunnelDegraded;
    public volatile boolean forceTunnelInit;
    public volatile boolean forceTunnelFailover;
    public volatile boolean tunnelEncryptEnabled;
    public volatile boolean quicEnabled;
    public volatile boolean zipEnabled;
    public volatile boolean reportSendError;
    public volatile boolean reportCipToHttp;
    public volatile boolean cipToHttpV1;
    public volatile boolean failoverMonitorEnabled;
    public volatile boolean backgroundMonitorEnabled;
    public volatile int tunnelOption;
    public volatile int failoverDelay;
    /**
     * 15000 ms, or 15 s.
     */
    public volatile int timeout = 15000;
    /**
     * 1 << 20 is 1 MiB; 4 << 20 is 4 MiB for the large-body paths.
     */
    public volatile int maxBodySize = 1 << 20;
    public volatile int maxLargeBodySize = 4 << 20;
    /**
     * Volatile covers only the reference: to change a list or set other threads read, swap in a
     * new one rather than editing it in place.
     */
    public volatile List<String> tunnelWhiteList = new ArrayList<>();
    public volatile ArrayList<String> httpsHosts = new ArrayList<>();
    public volatile ArrayList<String> httpPathSuffixes = new ArrayList<>();
    public volatile HashSet<String> matchUrls = new HashSet<>();
    public volatile HashSet<String> allowedHosts = new HashSet<>();
    public volatile HashSet<String> unavailableAllowedHosts = new HashSet<>();
    public volatile HashSet<String> unavailableAllowedPaths = new HashSet<>();
    public volatile HashSet<String> monitorPaths = new HashSet<>();
    public volatile HashSet<String> backgroundMonitorPaths = new HashSet<>();
    public volatile HashSet<String> largeBodyPaths = new HashSet<>();
    public volatile HashSet<String> refusedPaths = new HashSet<>();
    public volatile HashSet<String> onlyTcpPaths = new HashSet<>();
    public volatile HashSet<String> failoverPaths = new HashSet<>();
    public volatile HashSet<String> noFailoverPaths = new HashSet<>();
    public volatile HashSet<String> httpOnlyPaths = new HashSet<>();
    public volatile HashSet<String> tunnelOnlyPaths = new HashSet<>();
    public volatile HashSet<String> tunnelFailoverUrls = new HashSet<>();
    public volatile HashSet<String> failoverMonitorCommands = new HashSet<>();

    /*
     * The shark push settings: its tunnel connects only over NIO (useNio) and not while closed by
     * force or, with closeOnClientClose, while the client is closed; a dropped push connection is
     * retried after closeDelay ms, a tunnel session maxRetryCount times. The push tunnel is the
     * NIO one (tunnel2), so useNio is on; the others are off until the network config sets them.
     */
    public volatile StateListener stateListener;
    public volatile boolean useNio = true;
    public volatile boolean forceClose;
    public volatile boolean closeOnClientClose;
    public volatile boolean useGlobalTunnelStatus;
    public volatile boolean disableTunnelWakeUp;
    public volatile boolean disableSharkPush;
    /**
     * 5000 ms, or 5 s, before a dropped push connection is retried.
     */
    public volatile long closeDelay = 5000;
    public volatile int maxRetryCount = 3;

    public static ConfigManager getInstance() {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }

    public int getTunnelType() {
        return tunnelType;
    }

    public long getCloseDelay() {
        return closeDelay;
    }

    /** A request's timeout in ms when it sets none. */
    public int defaultTimeout() {
        return timeout;
    }

    public void setLocalDebug(boolean on) {
        localDebug = on;
    }

    /** The bundled config's payload is Base64 text. */
    public static byte[] decodeConfig(byte[] payload) {
        // Badly padded or malformed Base64 makes Base64.decode throw IllegalArgumentException.
        return Base64.decode(payload, Base64.DEFAULT);
    }

    /** The 16-byte signature is the MD5 digest of the decoded config. */
    public static boolean verifySignature(byte[] signature, byte[] config) {
        try {
            // A signature that is not 16 bytes, or any byte that differs, gives false.
            return MessageDigest.isEqual(signature, MessageDigest.getInstance("MD5").digest(config));
        } catch (NoSuchAlgorithmException e) {
            // With no MD5 provider the config counts as not matching.
            return false;
        }
    }

    /** Stores the config under "networkconfig", where start-up looks for it. */
    public void saveNetConfig(String config) {
        SharedPreferences preferences = NVGlobal.sharedPreferences();
        // Before init there are no preferences, so the config is not stored.
        if (preferences != null) {
            // apply() writes to disk in the background; the value is readable from the preferences
            // at once.
            preferences.edit().putString("networkconfig", config).apply();
        }
    }

    public void logConfig(String config, String source) {
        // The whole config text is written to the log at info level.
        Log.i("nvnetwork", source + ": " + config);
    }
}
