// Stand-in for Kotlin's throwIndexOverflow under the short name the lowered code uses
// (kotlin.collections.p.T): a for-each index past Int; the stdlib keeps it internal, so Kotlin
// callers cannot name it.
package kotlin.collections;

public final class p {
    private p() {
    }

    public static void T() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
