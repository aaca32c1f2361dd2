/*
 * Looks up a request's cached entry when subscribed. It checks the memory LruCache first and the
 * disk cache only on a miss, emits the result once, then completes.
 */
package com.dianping.nvnetwork.cache;

import android.text.TextUtils;
import android.util.LruCache;

import com.dianping.nvnetwork.Request;

import java.io.IOException;
import java.io.InputStream;

import rx.Observable;
import rx.Subscriber;

public final class CacheLoader implements Observable.OnSubscribe {
    public final BaseCache cache;
    public final Request request;

    public CacheLoader(BaseCache baseCache, Request request) {
        this.cache = baseCache;
        this.request = request;
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        Subscriber subscriber = (Subscriber) obj;
        Request request = this.request;
        // Same key rule as BaseCache.save: cacheKey, or the URL when it is empty.
        String strCacheKey = TextUtils.isEmpty(request.cacheKey()) ? request.url() : request.cacheKey();
        com.meituan.android.common.locate.util.LocateManager locateManager = this.cache.cacheHolder;
        String hashedKey;
        if (strCacheKey == null) {
            hashedKey = null;
        } else {
            hashedKey = com.meituan.android.soloader.HashUtil.hash(strCacheKey.getBytes());
        }
        CacheEntry cacheEntry = (CacheEntry) ((LruCache) locateManager.memoryCache).get(hashedKey);
        // A disk hit is not copied into the memory cache here.
        if (cacheEntry == null) {
            com.dianping.nvnetwork.cache.disklrucache.DiskLruCache diskLruCache = (com.dianping.nvnetwork.cache.disklrucache.DiskLruCache) locateManager.diskCache;
            if (diskLruCache != null) {
                InputStream inputStream = null;
                try {
                    com.dianping.nvnetwork.cache.disklrucache.DiskLruSnapshot diskLruSnapshot = diskLruCache.get(hashedKey);
                    if (diskLruSnapshot != null) {
                        // entry layout: 0 = timestamp, 1 = headers, 2 = body length, 3 = body
                        long j = Long.parseLong(diskLruSnapshot.getString(0));
                        String string = diskLruSnapshot.getString(1);
                        int iParseInt = Integer.parseInt(diskLruSnapshot.getString(2));
                        // A stored length of zero or less yields no entry.
                        if (iParseInt > 0) {
                            inputStream = diskLruSnapshot.streams[3];
                            byte[] bArr = new byte[iParseInt];
                            // A single read must fill the whole buffer; reading 2048 bytes of a
                            // stored 4096 leaves the entry null.
                            if (inputStream.read(bArr) == iParseInt) {
                                cacheEntry = new CacheEntry(strCacheKey, bArr, j, string);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The body stream is closed whether or not the read succeeded.
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException unused) {
                        }
                    }
                }
            }
        }
        // Subscribers receive exactly one value, which is null on any miss or failed read,
        // followed by completion.
        subscriber.onNext(cacheEntry);
        subscriber.onCompleted();
    }
}
