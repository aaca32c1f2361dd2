// Stand-in for Kotlin's empty map under the short name the lowered code writes
// (kotlin.collections.x.a): the stdlib's emptyMap().
package kotlin.collections;

import java.util.Map;

public final class x {
    public static final Map<Object, Object> a = MapsKt.emptyMap();

    private x() {
    }
}
