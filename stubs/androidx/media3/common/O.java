package androidx.media3.common;

import java.util.HashMap;

/**
 * Stand-in for the short-named media3 utility class; only the members the callers use.
 */
public final class O {

    private O() {
    }

    /** A new map holding the one pair given. */
    public static <K, V> HashMap<K, V> n(K key, V value) {
        HashMap<K, V> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
