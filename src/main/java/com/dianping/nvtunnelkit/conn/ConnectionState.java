/*
 * Plain mutable record of one connection's endpoint, lifecycle flags, counters, timing and retry
 * settings, with no logic of its own.
 */
package com.dianping.nvtunnelkit.conn;

/**
 * 连接数据
 */
public final class ConnectionState {
    public long createTime;
    public String ip;
    public String host;
    public int port;
    public boolean secure;

    public int state;
    public int retryTimes;
    public boolean ready;

    /**
     * Volatile so a change made on one thread is seen by others without locking; the other fields
     * carry no such guarantee.
     */
    public volatile boolean running;
    public boolean closed;
    public boolean paused;

    public int sendCount;
    public int receiveCount;
    public long connectTime;
    public long lastSendTime;
    public long timeoutMillis;

    public int[] ackIds;
    public int maxRetry;
}
