// Stand-in under the short name the lowered code uses (kotlinx.serialization.internal.b0) for
// kotlinx-serialization's enum serializer factories and its empty serializer array (b); e hands on to the served library's
// createMarkedEnumSerializer.
package kotlinx.serialization.internal;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;

public final class b0 {
    /** EMPTY_SERIALIZER_ARRAY: a generated serializer's type-parameter serializers when it has none. */
    public static final kotlinx.serialization.a[] b = new kotlinx.serialization.a[0];

    private b0() {
    }

    /** createMarkedEnumSerializer(serialName, values, names, entryAnnotations). */
    public static <T extends Enum<T>> KSerializer<T> e(String serialName, T[] values, String[] names, Annotation[][] entryAnnotations) {
        return EnumsKt.createMarkedEnumSerializer(serialName, values, names, entryAnnotations);
    }
}
