// Stand-in for Kotlin's Ref.IntRef under its short name (kotlin.jvm.internal.v): a is the captured
// int a lambda counts with. Names only JDK types (Robolectric loads kotlin.* outside its sandbox).
package kotlin.jvm.internal;

public final class v {
    public int a;
}
