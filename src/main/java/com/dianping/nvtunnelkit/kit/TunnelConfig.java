package com.dianping.nvtunnelkit.kit;

/** A tunnel kit tunnel's settings, as the pike SDK keeps its tunnel's (PikeConfig.tunnelClient). */
public class TunnelConfig {
    /** How many sent packets may wait for their answer at once; the rest stay queued. */
    public int maxActiveCount = 30;
    /** Which tunnel the answers came through, added to their headers when set. */
    public String tunnelSource;
}
