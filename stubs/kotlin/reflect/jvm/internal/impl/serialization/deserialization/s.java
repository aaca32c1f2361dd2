// Stand-in for kotlin-reflect's MemberDeserializer under its short name: it keeps the
// deserialization context it was made for.
package kotlin.reflect.jvm.internal.impl.serialization.deserialization;

public final class s {
    public final Object context;

    public s(Object context) {
        this.context = context;
    }
}
