package androidx.collection;

/**
 * Stand-in for the minified androidx holder that callers name H: one value, b_3 (a staggered-grid
 * item's span).
 */
public final class H {
    public Object b_3;
}
