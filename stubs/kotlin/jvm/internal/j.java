// Stand-in for Kotlin's FunctionReferenceImpl of arity 0 under the short name the code uses
// (kotlin.jvm.internal.j): a function reference that is called with no arguments.
package kotlin.jvm.internal;

public abstract class j implements kotlin.jvm.functions.Function0<kotlin.Unit> {
}
