/*
 * Plain mutable holder for one TCP ping outcome: whether the host was reachable, the cost time and
 * any error text, with a readable toString.
 */
package com.dianping.nvnetwork.shark.monitor.tcp;

public final class TcpPingResult {
    public boolean isReachable;
    public long costTime;
    public String error;

    @Override
    public final String toString() {
        return "TcpPingResult{isReachable=" + this.isReachable + ", error='" + this.error + '\'' + ", costTime=" + this.costTime + '}';
    }
}
