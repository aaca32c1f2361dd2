package kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure;

/**
 * Stand-in for kotlin-reflect's ReflectJavaClass under its short name: a_3 is the Java class, c its
 * dotted name (null for a local or anonymous class), f its simple name.
 */
public final class n {
    public final Class<?> a_3;

    public n(Class<?> type) {
        this.a_3 = type;
    }

    public kotlin.reflect.jvm.internal.impl.name.c c() {
        String name = a_3.getCanonicalName();
        return name == null ? null : new kotlin.reflect.jvm.internal.impl.name.c(name);
    }

    public kotlin.reflect.jvm.internal.impl.name.f f() {
        return new kotlin.reflect.jvm.internal.impl.name.c(a_3.getSimpleName()).f();
    }
}
