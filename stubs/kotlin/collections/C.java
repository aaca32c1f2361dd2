// Stand-in for Kotlin's map builders under the short name kotlin.collections.C: A is mapOf(pair), B is
// mapOf(pairs), in the order given; G is toMap(map), z is mapCapacity(expectedSize).
package kotlin.collections;

import java.util.LinkedHashMap;
import java.util.Map;

public final class C {
    private C() {
    }

    /** mapOf(pair). */
    public static <K, V> Map<K, V> A(kotlin.k<? extends K, ? extends V> pair) {
        return java.util.Collections.singletonMap(pair.a, pair.b);
    }

    /** mapOf(pair) for callers who hand over kotlin.Pair. */
    public static <K, V> Map<K, V> A(kotlin.Pair<? extends K, ? extends V> pair) {
        return java.util.Collections.singletonMap(pair.getFirst(), pair.getSecond());
    }

    /** mapOf(pairs) for Kotlin callers, who hand over kotlin.Pair. */
    @SafeVarargs
    public static <K, V> Map<K, V> B(kotlin.Pair<? extends K, ? extends V>... pairs) {
        Map<K, V> map = new LinkedHashMap<>();
        for (kotlin.Pair<? extends K, ? extends V> pair : pairs) map.put(pair.getFirst(), pair.getSecond());
        return map;
    }

    public static <K, V> Map<K, V> B(kotlin.k<? extends K, ? extends V>[] pairs) {
        Map<K, V> map = new LinkedHashMap<>();
        for (kotlin.k<? extends K, ? extends V> pair : pairs) map.put(pair.a, pair.b);
        return map;
    }

    /** toMap(map): a copy in the same order. */
    public static <K, V> Map<K, V> G(Map<? extends K, ? extends V> map) {
        return new LinkedHashMap<>(map);
    }

    /** mapCapacity(expectedSize): a hash map capacity that holds that many entries without growing. */
    public static int z(int expectedSize) {
        if (expectedSize < 3) return expectedSize + 1;
        if (expectedSize < (1 << 30)) return (int) (expectedSize / 0.75F + 1.0F);
        return Integer.MAX_VALUE;
    }
}
