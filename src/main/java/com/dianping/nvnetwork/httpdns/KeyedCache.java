package com.dianping.nvnetwork.httpdns;

import java.util.HashMap;
import java.util.Map;

/**
 * Entries by key in map, which a holder may replace (the image requests' shared cache uses a
 * WeakHashMap); callers lock on the cache itself.
 */
public class KeyedCache {
    /**
     * Not final, so a holder can swap in another Map type.
     */
    public Map map;

    public KeyedCache(int initialCapacity) {
        map = new HashMap<>(initialCapacity);
    }
}
