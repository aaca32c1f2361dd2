/*
 * A no-argument lambda that answers one of two questions about a list, chosen by the kind given at
 * construction: kind 0 gives its size, and any other kind gives the classifier of its first
 * element.
 */
package compose;

import java.util.List;

public final class ListCountOrName implements kotlin.jvm.functions.Function0 {
    public final int getKind;
    public final List items;

    public ListCountOrName(int kind, List items) {
        this.getKind = kind;
        this.items = items;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.getKind) {
            case 0:
                // An empty list yields 0 here. Other kinds call get(0), which throws
                // IndexOutOfBoundsException on an empty list and ClassCastException if the first
                // element is not a KType.
                return Integer.valueOf(this.items.size());
            case 1:
                return ((kotlin.reflect.KType) this.items.get(0)).getClassifier();
            default:
                return ((kotlin.reflect.KType) this.items.get(0)).getClassifier();
        }
    }
}
