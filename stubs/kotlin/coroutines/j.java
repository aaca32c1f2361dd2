// Stand-in for Kotlin's EmptyCoroutineContext under the short name the lowered code uses
// (kotlin.coroutines.j.a); it is kotlin-stdlib's own.
package kotlin.coroutines;

public final class j {
    public static final EmptyCoroutineContext a = EmptyCoroutineContext.INSTANCE;

    private j() {
    }
}
