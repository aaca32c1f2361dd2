package com.meituan.android.common.horn;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Config types that the last batch request found unchanged.
 */
public final class GlobalState {
    /**
     * A concurrent set, so adds from any thread need no lock.
     */
    public static final Set<String> unchanged = ConcurrentHashMap.newKeySet();

    public static void markUnchanged(String key) {
        unchanged.add(key);
    }
}
