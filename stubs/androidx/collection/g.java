// Stand-in for androidx.collection's ArraySet under its short name: a set keeping insertion order,
// made with room for the given count.
package androidx.collection;

import java.util.LinkedHashSet;

/**
 * Iterates in insertion order; ArraySet's order follows element hash codes.
 */
public class g<E> extends LinkedHashSet<E> {
    public g(int capacity) {
        super(capacity);
    }
}
