// Stand-in for Kotlin's mapCapacity under the short name the lowered code uses (kotlin.collections.C.z):
// the stdlib keeps it internal, so Kotlin callers cannot name it.
package kotlin.collections;

public final class C {
    private C() {
    }

    /** mapCapacity(expectedSize): a hash map capacity that holds that many entries without growing. */
    public static int z(int expectedSize) {
        if (expectedSize < 3) return expectedSize + 1;
        if (expectedSize < (1 << 30)) return (int) (expectedSize / 0.75F + 1.0F);
        return Integer.MAX_VALUE;
    }
}
