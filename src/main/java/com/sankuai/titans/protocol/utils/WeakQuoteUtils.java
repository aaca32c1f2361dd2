/*
 * Process-wide cache that ties a value to a key held only weakly, so an entry goes away once
 * nothing else strongly references its key. Both from overloads first look the key up in the
 * shared map. On a miss they build the value, either with the supplied getter or through
 * ReflectUtils.createInstance, and they cache only non-null results. Reads and writes lock on the
 * map itself.
 */
package com.sankuai.titans.protocol.utils;

import java.util.WeakHashMap;

/**
 * 弱引用的方式持有对象关系，不用关心内存问题
 */
@SuppressWarnings("unused")
public class WeakQuoteUtils {
    // 弱引用不需要关心内存问题
    private static final WeakHashMap<Object, Object> caches;

    static {
        caches = new WeakHashMap<>();
    }

    @SuppressWarnings("unused")
    public static <T, F> T from(F key, Class<T> type, IGet<T> getter) {
        if (key == null || type == null) {
            return null;
        }

        T obj = WeakQuoteUtils.fromCache(key, type);
        if (obj != null) {
            return obj;
        }

        if (getter == null) {
            return null;
        }
        // A null result from the getter is returned but not cached, so the next call runs the
        // getter again.
        obj = getter.get();
        cache(key, obj);
        return obj;
    }

    @SuppressWarnings("unchecked")
    public static <T, F> T from(F key, Class<T> type, Object... params) {
        if (key == null || type == null) {
            return null;
        }
        T obj = WeakQuoteUtils.fromCache(key, type);
        if (obj != null) {
            return obj;
        }
        // Passes params to ReflectUtils.createInstance together with the class loader and name of
        // type.
        obj = (T) ReflectUtils.createInstance(type.getClassLoader(), type.getName(), params);
        if (obj != null) {
            cache(key, obj);
        }
        return obj;
    }

    /**
     * The map holds its values strongly and only its keys weakly, and a null key or value is never
     * stored.
     */
    private static void cache(Object key, Object obj) {
        if (key == null || obj == null) {
            return;
        }
        synchronized (caches) {
            caches.put(key, obj);
        }
    }

    public static void clearCache() {
        caches.clear();
    }

    @SuppressWarnings("unchecked")
    private static <T> T fromCache(final Object key, final Class<T> type) {
        if (key == null || type == null) {
            return null;
        }
        try {
            synchronized (caches) {
                // A key mapped to null is treated as a miss, the same as an absent key.
                if (caches.containsKey(key)) {
                    Object val = caches.get(key);
                    if (val != null) {
                        return (T) val;
                    }
                }
            }
        } catch (Throwable throwable) {
            //ignore
        }
        return null;
    }
}
