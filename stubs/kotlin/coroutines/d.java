package kotlin.coroutines;

/**
 * Stand-in for Kotlin's ContinuationInterceptor.Key under the short name the code reads (d.a).
 */
public final class d {
    public static final ContinuationInterceptor.Key a = ContinuationInterceptor.Key;

    private d() {
    }
}
