package com.meituan.android.common.locate.provider;

/**
 * A class lookup's answer when the class found is a Kotlin class: that class.
 */
public final class KotlinClassResult {
    /**
     * The class is kept as found; nothing here checks that it is Kotlin.
     */
    public final Class<?> kotlinClass;

    public KotlinClassResult(Class<?> kotlinClass) {
        this.kotlinClass = kotlinClass;
    }
}
