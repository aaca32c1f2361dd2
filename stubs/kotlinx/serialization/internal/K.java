// Stand-in for kotlinx-serialization's type key under the short name the lowered code uses
// (kotlinx.serialization.internal.K): wraps a type argument so lists of them key a cache, equal
// when the wrapped types are equal.
package kotlinx.serialization.internal;

import java.util.Objects;

public final class K {
    public final kotlin.reflect.KType a;

    public K(kotlin.reflect.KType type) {
        this.a = type;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof K && Objects.equals(a, ((K) other).a);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(a);
    }
}
