package kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors;

/** Stand-in for kotlin-reflect's lazy Java type parameter descriptor under its short name (G), a type only. */
public interface G {
}
