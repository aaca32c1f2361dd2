// Stand-in for Kotlin's collection helpers under the short name the lowered code uses
// (kotlin.collections.p): T is throwIndexOverflow, which a counted loop calls when its index
// passes Integer.MAX_VALUE.
package kotlin.collections;

public final class p {
    private p() {
    }

    public static void T() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
