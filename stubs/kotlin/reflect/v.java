// Stand-in for Kotlin's KType under the short name the lowered code uses (kotlin.reflect.v): a type
// argument the serializer caches key on, equal when the types are equal.
package kotlin.reflect;

public interface v extends KType {
}
