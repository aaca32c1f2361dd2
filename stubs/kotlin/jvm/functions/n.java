// Stand-in for Kotlin's function type of arity 2 under the short name the lowered code uses
// (kotlin.jvm.functions.n); it is a plain kotlin-stdlib Function2.
package kotlin.jvm.functions;

public interface n extends Function2<Object, Object, Object> {
}
