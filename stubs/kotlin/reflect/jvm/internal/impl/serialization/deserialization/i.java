// Stand-in for kotlin-reflect's DeserializationComponents under its short name; no member is
// called.
package kotlin.reflect.jvm.internal.impl.serialization.deserialization;

public final class i {
}
