// Stand-in for Kotlin's sequence functions under the short name the lowered code uses
// (kotlin.sequences.k): K is asSequence(iterator), V is toList(sequence).
package kotlin.sequences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class k {
    private k() {
    }

    /** asSequence(iterator): a sequence that can be iterated once. */
    public static <T> Sequence<T> K(Iterator<? extends T> iterator) {
        @SuppressWarnings("unchecked")
        Iterator<T> items = (Iterator<T>) iterator;
        return new a<>(() -> items);
    }

    /** toList(sequence). */
    public static <T> List<T> V(Sequence<? extends T> sequence) {
        List<T> list = new ArrayList<>();
        for (Iterator<? extends T> it = sequence.iterator(); it.hasNext();) list.add(it.next());
        return list;
    }
}
