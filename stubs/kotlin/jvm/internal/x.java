// Stand-in for Kotlin's Ref.ObjectRef under its short name (kotlin.jvm.internal.x): a is the
// captured variable a lambda writes.
package kotlin.jvm.internal;

public final class x<T> {
    public T a;
}
