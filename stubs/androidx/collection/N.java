package androidx.collection;

/**
 * Stand-in for the minified androidx.collection class that callers name N: an int-keyed map,
 * handing on to the served SparseArrayCompat.
 */
public class N {

    private final SparseArrayCompat<Object> items = new SparseArrayCompat<>();

    /** The value under key, or null. */
    public Object c(int key) {
        return items.get(key);
    }

    /** Puts value under key. */
    public void e(int key, Object value) {
        items.put(key, value);
    }
}
