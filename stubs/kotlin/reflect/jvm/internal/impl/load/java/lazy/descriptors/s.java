package kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors;

/**
 * Stand-in for kotlin-reflect's lazy Java package fragment under its short name: j is the lazy
 * map of its binary classes, n the properties those lazies stand for; k.d finds the fragment's
 * classes (v: by name, for a Java class).
 */
public class s {
    public static final Object[] n = new Object[1];

    public final kotlin.Lazy<?> j;
    public final Context k = new Context();

    public static final class Context {
        public final Finder d = new Finder();
    }

    public static final class Finder {
        public final java.util.Map<String, kotlin.reflect.jvm.internal.impl.descriptors.e> classes = new java.util.HashMap<>();

        public kotlin.reflect.jvm.internal.impl.descriptors.e v(kotlin.reflect.jvm.internal.impl.name.f name,
                kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.n javaClass) {
            // Ignores javaClass, which kotlin-reflect reads; the name alone decides.
            return classes.get(name.b());
        }
    }

    public s(kotlin.Lazy<?> binaryClasses) {
        this.j = binaryClasses;
    }
}
