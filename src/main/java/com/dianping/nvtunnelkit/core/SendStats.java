/*
 * Mutable pair of a timestamp and a count, with no logic.
 */
package com.dianping.nvtunnelkit.core;

public final class SendStats {
    public long timestamp;
    public int count;
}
