// Stand-in for Kotlin's KType under the short name the lowered code uses (kotlin.reflect.v): a type
// argument the serializer caches key on, equal when the types are equal; c is its classifier.
package kotlin.reflect;

public interface v extends KType {
    /** The type's classifier under its short name. */
    default KClassifier c() {
        return getClassifier();
    }
}
