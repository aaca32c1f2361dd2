package kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors;

/**
 * Stand-in for kotlin-reflect's lazy Java package fragment under its short name: j is the lazy
 * map of its binary classes, n the properties those lazies stand for.
 */
public class s {
    public static final Object[] n = new Object[1];

    public final kotlin.Lazy<?> j;

    public s(kotlin.Lazy<?> binaryClasses) {
        this.j = binaryClasses;
    }
}
