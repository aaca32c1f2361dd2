package com.meituan.android.soloader;

/**
 * Class lookups that answer null instead of throwing when the class is not there.
 */
public final class ReflectUtils {
    private ReflectUtils() {
    }

    public static Class<?> tryLoadClass(ClassLoader loader, String className) {
        try {
            // false skips static initialisation. LinkageError covers a class that is present but
            // cannot be loaded.
            return Class.forName(className, false, loader);
        } catch (ClassNotFoundException | LinkageError e) {
            return null;
        }
    }
}
