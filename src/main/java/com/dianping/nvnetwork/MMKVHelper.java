package com.dianping.nvnetwork;

/**
 * A tunnel's network settings as the tunnels read them (BaseTunnel's config): whether its
 * connections negotiate the secure handshake (secureConfig), and its request compression (on or
 * off, the mode, the hosts never compressed).
 */
public class MMKVHelper {
    public volatile boolean secureConfig;
    public volatile boolean compressEnabled;
    public volatile int compressMode;
    /**
     * A raw list, null until set; readers must allow for both.
     */
    public volatile java.util.ArrayList compressExcludedHosts;
}
