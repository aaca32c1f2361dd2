package com.dianping.nvnetwork.shark.monitor;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Entries by key that do not keep their keys alive; callers lock on the store itself.
 */
public class KeyedStore {
    /**
     * WeakHashMap isn't thread-safe; every access must hold the store's lock.
     */
    public final Map map = new WeakHashMap<>();
}
