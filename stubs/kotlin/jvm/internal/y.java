// Stand-in for Kotlin's Reflection holder under its short name (kotlin.jvm.internal.y): a is the
// reflection factory.
package kotlin.jvm.internal;

public final class y {
    public static final z a = new z();
}
