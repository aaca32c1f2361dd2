// Stand-in under the short name the lowered code uses (kotlinx.serialization.internal.b0) for
// kotlinx-serialization's empty serializer array (b) and a generated descriptor's compactArray (c)
// and hashCodeImpl (f), which the served library keeps internal.
package kotlinx.serialization.internal;

public final class b0 {
    /** EMPTY_SERIALIZER_ARRAY: a generated serializer's type-parameter serializers when it has none. */
    public static final kotlinx.serialization.a[] b = new kotlinx.serialization.a[0];

    private b0() {
    }

    /** compactArray: the list's descriptors as an array, empty for a null or empty list. */
    public static kotlinx.serialization.descriptors.SerialDescriptor[] c(java.util.List<kotlinx.serialization.descriptors.SerialDescriptor> list) {
        return list == null ? new kotlinx.serialization.descriptors.SerialDescriptor[0] : list.toArray(new kotlinx.serialization.descriptors.SerialDescriptor[0]);
    }

    /** hashCodeImpl: a generated descriptor's hash from its serial name, type parameters and element names. */
    public static int f(d0 descriptor, kotlinx.serialization.descriptors.SerialDescriptor[] typeParameters) {
        int result = 31 * descriptor.serialName.hashCode() + java.util.Arrays.hashCode(typeParameters);
        // This hashes element names, while kotlinx-serialization hashes the element descriptors'
        // serial names and kinds instead.
        return 31 * result + java.util.Arrays.hashCode(descriptor.e);
    }
}
