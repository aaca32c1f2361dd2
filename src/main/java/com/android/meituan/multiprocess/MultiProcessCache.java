package com.android.meituan.multiprocess;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Values the reporting processes share, by key.
 */
public final class MultiProcessCache {

    /**
     * ConcurrentHashMap rejects null keys and values. The field stays null until assigned.
     */
    public ConcurrentHashMap map;
}
