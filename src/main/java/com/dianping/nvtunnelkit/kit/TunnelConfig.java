package com.dianping.nvtunnelkit.kit;

/** A tunnel kit tunnel's settings, as the pike SDK keeps its tunnel's (PikeConfig.tunnelClient). */
public class TunnelConfig {
    /** How many sent packets may wait for their answer at once; the rest stay queued. */
    public int maxActiveCount = 30;
    /** Which tunnel the answers came through, added to their headers when set. */
    public String tunnelSource;
    /** The tunnel's name, in its log tags and thread names. */
    public String name;
    /** Secure requests fail at once instead of waiting for the handshake. */
    public boolean secureDisabled;
    /** How long secure requests wait for the handshake (ms). */
    public long secureWaitTimeout = 10000;
    /** Connections to several addresses race (ConnectionRacer). */
    public boolean racingEnabled;
    /**
     * Heartbeat settings that the scheduler copies on start: by default a beat every 30000 ms (30
     * s), with a 10000 ms timeout.
     */
    public long heartbeatIntervalMillis = 30000;
    public int heartbeatMode;
    public boolean heartbeatScheduled;
    public long heartbeatTimeout = 10000;
    /** How long connecting to one address may take (ms). */
    public int connectTimeout = 10000;
}
