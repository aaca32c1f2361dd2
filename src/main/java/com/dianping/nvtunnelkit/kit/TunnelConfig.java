package com.dianping.nvtunnelkit.kit;

/** A tunnel kit tunnel's settings, as the pike SDK keeps its tunnel's (PikeConfig.tunnelClient). */
public class TunnelConfig {
}
