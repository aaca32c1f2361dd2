// Stand-in for Kotlin's function type of arity 1 under the short name the lowered code uses
// (kotlin.jvm.functions.k); it is a plain kotlin-stdlib Function1.
package kotlin.jvm.functions;

public interface k extends Function1<Object, Object> {
}
