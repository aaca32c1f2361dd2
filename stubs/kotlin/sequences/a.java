// Stand-in for Kotlin's ConstrainedOnceSequence under the short name the lowered code uses
// (kotlin.sequences.a): a sequence over an iterator that can be iterated only once.
package kotlin.sequences;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class a<T> implements Sequence<T> {
    private final AtomicReference<Sequence<T>> sequence;

    public a(Sequence<T> sequence) {
        this.sequence = new AtomicReference<>(sequence);
    }

    @Override
    public Iterator<T> iterator() {
        Sequence<T> once = sequence.getAndSet(null);
        if (once == null) throw new IllegalStateException("This sequence can be consumed only once.");
        return once.iterator();
    }
}
