package kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure;

/**
 * Stand-in for kotlin-reflect's reflectClassUtil under its short name: a is the class id of a
 * Java class (a the package it is in).
 */
public final class c {
    private c() {
    }

    public static kotlin.reflect.jvm.internal.impl.name.b a(Class<?> type) {
        kotlin.reflect.jvm.internal.impl.name.b id = new kotlin.reflect.jvm.internal.impl.name.b();
        Package pkg = type.getPackage();
        id.a = pkg == null ? "" : pkg.getName();
        return id;
    }
}
