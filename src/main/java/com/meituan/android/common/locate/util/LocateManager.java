package com.meituan.android.common.locate.util;

import android.os.Handler;
import android.os.HandlerThread;

import android.util.LruCache;

import com.dianping.nvnetwork.cache.CacheEntry;
import com.dianping.nvnetwork.cache.disklrucache.DiskLruCache;
import com.meituan.android.soloader.HashUtil;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * The location SDK's worker thread: tasks posted here run one after another off the main thread.
 * The same name is the network cache's two tiers (the cache constructor, no worker thread):
 * entries in memory and on disk, both under the hash of the entry's key.
 */
public final class LocateManager {
    private static volatile LocateManager instance;
    /**
     * Only the worker instance has a handler; the cache instance sets it to null, so post belongs
     * to the worker only.
     */
    public final Handler handler;
    public LruCache memoryCache;
    public DiskLruCache diskCache;

    private LocateManager() {
        // One thread, so posted tasks run in order, one at a time.
        HandlerThread thread = new HandlerThread("locate_manager");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public LocateManager(LruCache memoryCache, DiskLruCache diskCache) {
        handler = null;
        this.memoryCache = memoryCache;
        this.diskCache = diskCache;
    }

    /**
     * Saves the entry in memory and, when there is a disk tier, on disk as timestamp, headers,
     * body length and body. Returns 1 when saved, 0 when the disk write failed.
     */
    public int put(CacheEntry entry) {
        // Both tiers use the same hashed key, never the raw key.
        String key = HashUtil.hash(entry.key.getBytes());
        // The memory copy stays even when the disk write below fails.
        memoryCache.put(key, entry);
        if (diskCache != null) {
            // A null body is written empty with length "0"; null headers become "{}".
            byte[] body = entry.data == null ? new byte[0] : entry.data;
            try {
                diskCache.put(key, new byte[][] {
                        String.valueOf(entry.timestamp).getBytes(StandardCharsets.UTF_8),
                        (entry.headers == null ? "{}" : entry.headers).getBytes(StandardCharsets.UTF_8),
                        String.valueOf(body.length).getBytes(StandardCharsets.UTF_8),
                        body});
            } catch (IOException e) {
                // 0 only for a failed disk write; with no disk tier the result is always 1.
                return 0;
            }
        }
        return 1;
    }

    public static LocateManager getInstance() {
        if (instance == null) {
            synchronized (LocateManager.class) {
                if (instance == null) {
                    instance = new LocateManager();
                }
            }
        }
        return instance;
    }

    /**
     * Same as getInstance.
     */
    public static LocateManager instance() {
        return getInstance();
    }

    public boolean post(Runnable task) {
        return handler.post(task);
    }

    /** Deletes everything inside the directory, keeping the directory itself. */
    public static void clearDirectory(File directory) throws IOException {
        // A null directory, or one that can't be listed, throws rather than counting as empty.
        File[] files = directory == null ? null : directory.listFiles();
        if (files == null) {
            throw new IOException("not a readable directory: " + directory);
        }
        for (File file : files) {
            // A directory is emptied first, since File.delete fails on a non-empty one.
            if (file.isDirectory()) {
                clearDirectory(file);
            }
            // Stops at the first file that can't be deleted; files deleted before it stay gone.
            if (!file.delete()) {
                throw new IOException("failed to delete " + file);
            }
        }
    }
}
