// Stand-in for androidx.collection's ArrayMap map iterator under its short name (d): an iterator
// over a map's entries that is itself the entry next() last gave.
package androidx.collection;

import java.util.Iterator;
import java.util.Map;

/**
 * No remove, so removing through it throws, unlike ArrayMap's iterator.
 */
public class d<K, V> implements Iterator<Map.Entry<K, V>>, Map.Entry<K, V> {
    private final Iterator<Map.Entry<K, V>> entries;
    private Map.Entry<K, V> current;

    public d(Iterator<Map.Entry<K, V>> entries) {
        this.entries = entries;
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Map.Entry<K, V> next() {
        current = entries.next();
        return this;
    }

    @Override
    public K getKey() {
        return current.getKey();
    }

    @Override
    public V getValue() {
        return current.getValue();
    }

    @Override
    public V setValue(V value) {
        return current.setValue(value);
    }
}
