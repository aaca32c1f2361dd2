// Stand-in for kotlin-reflect's NameResolver under its short name; no member is called.
package kotlin.reflect.jvm.internal.impl.metadata.deserialization;

public interface f {
}
