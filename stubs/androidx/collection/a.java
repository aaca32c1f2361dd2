// Stand-in for androidx.collection's ArrayMap entry set under its short name (a): the entries of
// a map, iterated by d (an iterator that is also the current entry).
package androidx.collection;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public class a<K, V> extends AbstractSet<Map.Entry<K, V>> {
    private final Map<K, V> map;

    public a(Map<K, V> map) {
        this.map = map;
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        return new d<>(map.entrySet().iterator());
    }

    @Override
    public int size() {
        return map.size();
    }
}
