package com.meituan.android.privacy.impl.permission;

// defines what is stored in the cache
public final class CacheEntry {
    // the timestamp of this cache entry
    public long timestamp;

    // the permission code of a particular business
    public int code;
}
