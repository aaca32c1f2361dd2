package androidx.media3.common;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Stand-in for the short-named media3 utility class; only the members the callers use.
 */
public final class O {

    private O() {
    }

    /** A RecyclerView error's message with the view it is about appended. */
    public static String j(Object recyclerView, StringBuilder message) {
        return message.append(' ').append(recyclerView).toString();
    }

    /** A new map holding the one pair given. */
    public static <K, V> HashMap<K, V> n(K key, V value) {
        HashMap<K, V> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    /**
     * The error for a collection whose elements the caller cannot take: takes the next element
     * and returns a ClassCastException naming its class, for the caller to throw.
     */
    public static ClassCastException g(Iterator<?> iterator) {
        Object next = iterator.next();
        return new ClassCastException(next == null ? "null element" : next.getClass().getName());
    }

    /** The five pieces joined in order, as string concatenation writes them. */
    public static String m(String a, Object b, String c, Object d, String e) {
        return a + b + c + d + e;
    }

    /** The prefix followed by the number, as string concatenation writes them. */
    public static String i(long value, String prefix) {
        return prefix + value;
    }

    /** The four pieces joined in order, as string concatenation writes them. */
    public static String k(String a, Object b, String c, Object d) {
        return a + b + c + d;
    }
}
