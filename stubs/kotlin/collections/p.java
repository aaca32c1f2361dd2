// Stand-in for Kotlin's collection functions under the short name the lowered code uses
// (kotlin.collections.p): O is listOf(elements), T throwIndexOverflow (a for-each index past Int).
package kotlin.collections;

import java.util.Arrays;
import java.util.List;

public final class p {
    private p() {
    }

    @SafeVarargs
    public static <T> List<T> O(T... elements) {
        return Arrays.asList(elements);
    }

    public static void T() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
