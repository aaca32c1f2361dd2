/*
 * Base for two-level response caches. save writes an entry, keyed by the request's cache key or
 * URL, into the cacheHolder. exec emits the stored entry through a CacheLoader and maps it
 * together with the request, and subclasses decide in buildResponse how an entry becomes a
 * Response. Memory and disk entries are looked up by a hash of that key. clear and removeEntry act
 * on both levels and skip the disk when there is none.
 */
package com.dianping.nvnetwork.cache;

import android.text.TextUtils;
import android.util.LruCache;

import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

public abstract class BaseCache implements CacheStore {
    public final com.meituan.android.common.locate.util.LocateManager cacheHolder;

    public BaseCache(com.meituan.android.common.locate.util.LocateManager locateManager) {
        this.cacheHolder = locateManager;
    }

    /**
     * Header names are lower-cased, so names that differ only in case collapse into one. A put
     * that throws ends the loop, and the JSON built up to that point is returned.
     */
    public static String headersToJson(HashMap map) {
        if (map == null) {
            return null;
        }
        JSONObject jSONObject = new JSONObject();
        try {
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                jSONObject.put(((String) entry.getKey()).toLowerCase(), entry.getValue());
            }
        } catch (JSONException unused) {
        }
        return jSONObject.toString();
    }

    /**
     * Every value is read back as a string. Text that is not a JSON object throws a
     * RuntimeException, and null gives null.
     */
    public static HashMap jsonToHeaders(String str) {
        if (str == null) {
            return null;
        }
        HashMap map = new HashMap();
        try {
            JSONObject jSONObject = new JSONObject(str);
            Iterator<String> itKeys = jSONObject.keys();
            while (itKeys.hasNext()) {
                String next = itKeys.next();
                map.put(next, jSONObject.getString(next));
            }
            return map;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    public abstract Response buildResponse(Request request, CacheEntry cacheEntry);

    @Override // com.dianping.nvnetwork.cache.CacheStore
    public final void clear() {
        // Empties the memory level, then clears the disk cache directory through
        // LocateManager.clearDirectory; an IOException is only printed.
        com.meituan.android.common.locate.util.LocateManager locateManager = this.cacheHolder;
        ((LruCache) locateManager.memoryCache).evictAll();
        com.dianping.nvnetwork.cache.disklrucache.DiskLruCache diskLruCache = (com.dianping.nvnetwork.cache.disklrucache.DiskLruCache) locateManager.diskCache;
        if (diskLruCache != null) {
            try {
                com.meituan.android.common.locate.util.LocateManager.clearDirectory(diskLruCache.directory);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override // com.dianping.nvnetwork.cache.CacheStore
    public boolean save(Request request, Response response) {
        if (request != null && response != null && response.result() != null) {
            // An empty cacheKey falls back to the URL, the same choice CacheLoader makes, so saves
            // and loads share one key.
            String strCacheKey = TextUtils.isEmpty(request.cacheKey()) ? request.url() : request.cacheKey();
            CacheEntry cacheEntry = new CacheEntry(strCacheKey, response.result(), System.currentTimeMillis(), headersToJson(response.headers()));
            // Success needs a positive result from put; a response with a null result body never
            // reaches it.
            if (this.cacheHolder.put(cacheEntry) > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * str must be the raw cache key, since it is hashed here the same way CacheLoader hashes it.
     */
    public final void removeEntry(String str) {
        com.meituan.android.common.locate.util.LocateManager locateManager = this.cacheHolder;
        ((LruCache) locateManager.memoryCache).remove(str == null ? null : com.meituan.android.soloader.HashUtil.hash(str.getBytes()));
        com.dianping.nvnetwork.cache.disklrucache.DiskLruCache diskLruCache = (com.dianping.nvnetwork.cache.disklrucache.DiskLruCache) locateManager.diskCache;
        if (diskLruCache != null) {
            try {
                // The disk key is the hash of str, as is the memory key.
                diskLruCache.remove(str == null ? null : com.meituan.android.soloader.HashUtil.hash(str.getBytes()));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override // com.dianping.nvnetwork.http.HttpExecutor
    public final Observable exec(Request request) {
        // The loader emits the entry, possibly null, and the LocateExecutor holding this cache and
        // the request maps it.
        Observable observableCreate = Observable.create(new CacheLoader(this, request));
        com.meituan.android.common.locate.util.LocateExecutor locateExecutor = new com.meituan.android.common.locate.util.LocateExecutor();
        locateExecutor.factory = this;
        locateExecutor.state = request;
        return observableCreate.map(locateExecutor);
    }
}
