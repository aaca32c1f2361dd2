package kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure;

/**
 * Stand-in for kotlin-reflect's reflectClassUtil under its short name: a is the class id of a
 * Java class (its package, and its binary name past the package with '$' read as '.').
 */
public final class c {
    private c() {
    }

    public static kotlin.reflect.jvm.internal.impl.name.b a(Class<?> type) {
        Package pkg = type.getPackage();
        String packageName = pkg == null ? "" : pkg.getName();
        String relative = packageName.isEmpty() ? type.getName() : type.getName().substring(packageName.length() + 1);
        return new kotlin.reflect.jvm.internal.impl.name.b(
                new kotlin.reflect.jvm.internal.impl.name.c(packageName),
                new kotlin.reflect.jvm.internal.impl.name.c(relative.replace('$', '.')));
    }
}
