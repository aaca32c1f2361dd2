package coil3.memory;

import java.util.Map;

/**
 * Stand-in for Coil's memory cache key (coil3.memory.a): a key string with its extras; two keys
 * are equal when both are.
 */
public final class a {
    public final String a;
    public final Map<String, String> b;

    public a(String key, Map<String, String> extras) {
        this.a = key;
        this.b = extras;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof a)) {
            return false;
        }
        a key = (a) other;
        return a.equals(key.a) && b.equals(key.b);
    }

    @Override
    public int hashCode() {
        return a.hashCode() * 31 + b.hashCode();
    }
}
