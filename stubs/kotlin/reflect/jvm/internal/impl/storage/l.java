package kotlin.reflect.jvm.internal.impl.storage;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for kotlin-reflect's lock-based storage manager under its short name: d_3 is its
 * package name, c makes a function that computes each key's value once and then answers it from
 * memory.
 */
public class l {
    public static final String d_3 = l.class.getPackage().getName();

    public final String debugText;

    public l(String debugText) {
        this.debugText = debugText;
    }

    public <K, V> Function1<K, V> c(Function1<K, V> compute) {
        ConcurrentHashMap<K, V> values = new ConcurrentHashMap<>();
        return key -> values.computeIfAbsent(key, compute::invoke);
    }
}
