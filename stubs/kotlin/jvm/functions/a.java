// Stand-in for Kotlin's function type of arity 0 under the short name the lowered code uses
// (kotlin.jvm.functions.a); it is a plain kotlin-stdlib Function0.
package kotlin.jvm.functions;

public interface a extends Function0<Object> {
}
