// Stand-in for Kotlin's collection functions under the short name the lowered code uses
// (kotlin.collections.o): D0 is reversed(iterable), o0 and H0 firstOrNull(list), C0 plus(collection, element).
package kotlin.collections;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class o {
    private o() {
    }

    /** reversed(iterable): the elements in the opposite order, as a new list. */
    public static <T> List<T> D0(Iterable<? extends T> iterable) {
        List<T> list = new ArrayList<>();
        for (T item : iterable) list.add(item);
        Collections.reverse(list);
        return list;
    }

    /** plus(collection, element): a new list of the elements, then element. */
    public static <T> List<T> C0(java.util.Collection<? extends T> elements, T element) {
        List<T> list = new ArrayList<>(elements);
        list.add(element);
        return list;
    }

    /** firstOrNull(list): the first element, or null for an empty list. */
    public static <T> T o0(List<? extends T> list) {
        return list.isEmpty() ? null : list.get(0);
    }

    public static <T> T H0(List<? extends T> list) {
        return o0(list);
    }
}
