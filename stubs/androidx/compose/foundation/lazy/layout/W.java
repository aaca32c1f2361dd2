package androidx.compose.foundation.lazy.layout;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for an LRU cache under this short name (Compose and Coil are not served): c holds the
 * entries (an access-ordered map set by the owner), a the size bound, b_3 the size held, d the
 * owner. d(key, value) is an entry's size (a Coil strong entry's byte size, else 1), e(max) evicts
 * from the least recently used end until the size fits, b(key, old, new) is told each removal.
 */
public class W {
    public Object d;
    public long a;
    public Object c = new LinkedHashMap<Object, Object>(0, 0.75f, true);
    public long b_3;

    public long c() {
        return b_3;
    }

    public long d(Object key, Object value) {
        return value instanceof coil3.memory.d ? ((coil3.memory.d) value).c : 1L;
    }

    /** An entry left the cache (old) or was replaced (by replacement); nothing else holds it here. */
    public void b(Object key, Object old, Object replacement) {
    }

    public void e(long maxSize) {
        Iterator<Map.Entry<Object, Object>> it = ((Map<Object, Object>) c).entrySet().iterator();
        while (b_3 > maxSize && it.hasNext()) {
            Map.Entry<Object, Object> eldest = it.next();
            it.remove();
            b_3 -= d(eldest.getKey(), eldest.getValue());
            b(eldest.getKey(), eldest.getValue(), null);
        }
    }
}
