// Stand-in for the Kotlin runtime's continuation of a compiled suspend function under the short
// name the lowered code writes (kotlin.coroutines.jvm.internal.c): a continuation resumed with any
// value.
package kotlin.coroutines.jvm.internal;

public interface c extends kotlin.coroutines.Continuation<Object> {
}
