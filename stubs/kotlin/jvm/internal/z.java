// Stand-in for Kotlin's ReflectionFactory under its short name (kotlin.jvm.internal.z); y.a is
// the factory in use. b hands on to kotlin-stdlib's Reflection.
package kotlin.jvm.internal;

import kotlin.reflect.KClass;

public class z {
    /** getOrCreateKotlinClass. */
    public KClass b(Class<?> javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
