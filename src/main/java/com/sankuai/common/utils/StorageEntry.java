/*
 * Holds the per-file state used by JsonStorageUtils: a pending cached value, a cleared flag and a
 * read-write lock. The constructor keeps the application context when one exists, and otherwise
 * the given context.
 */
package com.sankuai.common.utils;

import android.content.Context;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class StorageEntry {
    /**
     * 上下文
     */
    public final Context appContext;
    /**
     * 文件名
     */
    public final String fileName;
    /**
     * 缓存的值
     */
    public volatile String cachedValue;
    /**
     * 是否被清除
     */
    public volatile boolean cleared;
    /**
     * 读写锁
     */
    public final ReentrantReadWriteLock lock;

    public StorageEntry(Context context, String fileName) {
        this.appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.fileName = fileName;
        this.lock = new ReentrantReadWriteLock();
    }
}
