// Stand-in for kotlinx.coroutines' SharingStarted factories under the short name callers write
// (kotlinx.coroutines.flow.g0): the field a is the eager start, a(mask, stopTimeoutMillis) the
// while-subscribed start; both hand on to the served kotlinx-coroutines.
package kotlinx.coroutines.flow;

public final class g0 {
    public static final SharingStarted a = SharingStarted.Companion.getEagerly();

    public static SharingStarted a(int mask, long stopTimeoutMillis) {
        return SharingStarted.Companion.WhileSubscribed(stopTimeoutMillis, Long.MAX_VALUE);
    }
}
