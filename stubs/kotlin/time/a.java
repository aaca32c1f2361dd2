// Stand-in for Kotlin's Duration companion under the short name the lowered code uses (kotlin.time.a):
// b_3 is Duration.INFINITE, as the raw long a Duration value class is on the JVM.
package kotlin.time;

public final class a {
    public static final long b_3 = Long.MAX_VALUE;

    private a() {
    }
}
