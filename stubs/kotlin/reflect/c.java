// Stand-in for Kotlin's KClass under the short name the lowered code uses (kotlin.reflect.c): a
// class reference whose Java class the serializer caches key on (see O.u).
package kotlin.reflect;

public interface c<T> extends KClass<T> {
}
