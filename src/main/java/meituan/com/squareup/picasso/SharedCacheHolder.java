/*
 * Holds the single shared KeyedCache whose map ImageRequest.removeFromCache clears by cache key.
 */
package meituan.com.squareup.picasso;

import com.dianping.nvnetwork.httpdns.KeyedCache;

import java.util.WeakHashMap;

public abstract class SharedCacheHolder {
    public static final KeyedCache sharedCache;

    static {
        KeyedCache cache = new KeyedCache(10);
        // As a WeakHashMap, the map may also lose an entry once its key is no longer strongly
        // reachable.
        cache.map = new WeakHashMap<>();
        sharedCache = cache;
    }
}
