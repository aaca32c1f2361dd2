/*
 * Declares f, which takes a KClass and returns a kotlinx.serialization.a.
 */
package kotlinx.serialization.internal;

public interface l0 {

    public kotlinx.serialization.a f(kotlin.reflect.KClass clazz);
}
