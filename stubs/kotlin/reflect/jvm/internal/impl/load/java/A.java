// Stand-in for kotlin-reflect's internal nullability-annotation states under its short name (A):
// the type of a holder of the states of Java nullability annotations. Callers name it only as a
// supertype, so it declares nothing.
package kotlin.reflect.jvm.internal.impl.load.java;

public interface A {
}
