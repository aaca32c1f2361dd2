package com.dianping.networklog;

import java.util.Set;

/**
 * Stand-in for Logan's native protocol (CLoganProtocol: the C library that encrypts and writes log
 * entries), which can't be had here. It loads nothing and is never enabled; init, open, write and
 * flush store nothing.
 */
public final class CLoganProtocol implements LoganProtocol {
    public static boolean enabled = false;
    public LoganListenerAdapter listenerAdapter;
    public Set callbacks;

    public void init(String cachePath, int maxFile, String dirPath, String key, int flag) {
    }

    @Override
    public void setLimit(long limit) {
    }

    @Override
    public void open(String fileName) {
    }

    @Override
    public void flush() {
    }

    @Override
    public void write(int type, String limitingFactor, long localTime, long serverTime, String statusMessage, long threadId, boolean bytes, String extra) {
    }
}
