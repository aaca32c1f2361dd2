package com.dianping.networklog;

/**
 * The log writer's protocol: the calls LoganDelegate hands on to the protocol that stores log
 * entries.
 */
public interface LoganProtocol {
    void setLimit(long limit);
    void open(String fileName);
    void flush();
    void write(int type, String limitingFactor, long localTime, long serverTime, String statusMessage, long threadId, boolean bytes, String extra);
}
