/*
 * Holds one cache record: key, body bytes, save time in epoch milliseconds, and headers as JSON
 * text.
 */
package com.dianping.nvnetwork.cache;

public final class CacheEntry {
    public final byte[] data;
    public final String headers;
    public final String key;
    public final long timestamp;

    public CacheEntry(String str, byte[] bArr, long j, String str2) {
        this.key = str;
        this.data = bArr;
        this.timestamp = j;
        this.headers = str2;
    }
}
