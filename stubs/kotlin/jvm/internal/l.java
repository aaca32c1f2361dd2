// Stand-in for Kotlin's Intrinsics under the short name the lowered code uses (kotlin.jvm.internal.l):
// a is areEqual, null-safe equality.
package kotlin.jvm.internal;

public final class l {
    private l() {
    }

    public static boolean a(Object first, Object second) {
        return java.util.Objects.equals(first, second);
    }
}
