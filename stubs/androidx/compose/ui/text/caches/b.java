// Stand-in for Compose's small LRU cache (short name b), made with its capacity.
package androidx.compose.ui.text.caches;

import java.util.LinkedHashMap;
import java.util.Map;

public class b<K, V> extends LinkedHashMap<K, V> {
    private final int capacity;

    public b(int capacity) {
        super(16, 0.75f, true);
        this.capacity = capacity;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        return size() > capacity;
    }
}
