// Stand-in for Compose's sorted set (short name r0): a TreeSet ordered by the given comparator.
package androidx.compose.ui.node;

import java.util.Comparator;
import java.util.TreeSet;

public final class r0<E> extends TreeSet<E> {
    public r0(Comparator<? super E> comparator) {
        super(comparator);
    }
}
