/*
 * Cleanup callback whose a() runs one of six teardown routines picked by type. Each routine casts
 * target, arg and extra to the types it expects, so a wrong pairing of objects and type shows up
 * only as a ClassCastException when a() runs. Type 0 removes a PageNameTracker from the controller
 * and may pop a recorded page stack. Type 1 removes an item from a snapshot list, type 2 runs a
 * function and then calls the lifecycle, type 3 writes back or drops saved state, type 4 hands a
 * back stack entry to a navigator, and higher types report a page-disappear event.
 */
package unnamed;

import androidx.navigation.A;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

public final class DisposeCallback implements androidx.compose.runtime.H {
    public final int type;
    public final Object target;
    public final Object arg;
    public final Object extra;

    public DisposeCallback(Object target, Object arg, Object extra, int ordinal) {
        this.type = ordinal;
        this.target = target;
        this.arg = arg;
        this.extra = extra;
    }

    @Override // androidx.compose.runtime.H
    public final void a() {
        androidx.navigation.k previousEntry = null;
        switch (this.type) {
            case 0:
                A navController = (A) this.target;
                PageNameTracker listener = (PageNameTracker) this.arg;
                navController.q_2.remove(listener);
                // skip the first entry, then take the next one whose destination is not an androidx.navigation.x
                Iterator entries = kotlin.collections.CollectionsKt.reversed(((A) this.target).g).iterator();
                if (entries.hasNext()) {
                    entries.next();
                }
                for (Iterator remaining = kotlin.sequences.SequencesKt.asSequence(entries).iterator(); remaining.hasNext();) {
                    Object entry = remaining.next();
                    if (!(((androidx.navigation.k) entry).b instanceof androidx.navigation.x)) {
                        previousEntry = (androidx.navigation.k) entry;
                        break;
                    }
                }
                // Nothing is popped when g has fewer than two entries or when every earlier
                // entry's destination is an androidx.navigation.x.
                if (previousEntry != null) {
                    com.meituan.crashreporter.container.ContainerState containerState =
                            (com.meituan.crashreporter.container.ContainerState) ((utils.metricx.MetricsHolder) this.extra).metrics.getValue();
                    // The recordMemory call and the pop run while holding the ContainerState
                    // monitor, so they are serialized against any other block synchronized on that
                    // same lazily obtained object.
                    synchronized (containerState) {
                        LinkedList pages = com.meituan.android.common.metricx.helpers.DefaultSettings.pageHistory;
                        com.meituan.android.common.metricx.helpers.DefaultSettings.DEFAULT_CONFIG.recordMemory();
                        containerState.pageStack.pop();
                    }
                }
                return;
            case 1:
                androidx.compose.runtime.snapshots.p stateList = (androidx.compose.runtime.snapshots.p) this.target;
                Object removed = this.arg;
                // Type 1 removes arg from the snapshot list first, then passes the same object to
                // extra.e.g.
                stateList.remove(removed);
                ((androidx.compose.animation.t) this.extra).e.g(removed);
                return;
            case 2:
                ((kotlin.jvm.functions.Function0) this.target).invoke();
                ((androidx.lifecycle.v) this.arg).getLifecycle().b((androidx.compose.material3.internal.a) this.extra);
                return;
            case 3:
                androidx.compose.runtime.saveable.g registry = (androidx.compose.runtime.saveable.g) this.arg;
                Map savedStates = registry.a;
                androidx.compose.runtime.saveable.f holder = (androidx.compose.runtime.saveable.f) this.target;
                // Type 3 writes state back only when holder.b is true. An empty map from
                // holder.c.d() removes the holder.a key from registry.a, and a non-empty map is
                // stored under that key, so empty results leave no entry. registry.b.remove(extra)
                // runs in either case.
                if (holder.b) {
                    Map saved = holder.c.d();
                    boolean isEmpty = saved.isEmpty();
                    Object stateKey = holder.a;
                    if (isEmpty) {
                        savedStates.remove(stateKey);
                    } else {
                        savedStates.put(stateKey, saved);
                    }
                }
                registry.b.remove(this.extra);
                return;
            case 4:
                androidx.navigation.L navigator = (androidx.navigation.compose.n) this.target;
                androidx.navigation.k backStackEntry = (androidx.navigation.k) this.arg;
                // Type 4 calls b on navigator.b() with the entry before removing that entry from
                // the snapshot list held in extra.
                navigator.b().b(backStackEntry);
                ((androidx.compose.runtime.snapshots.p) this.extra).remove(backStackEntry);
                return;
            default:
                com.sankuai.analytics.lite.data.EventType eventType = com.sankuai.analytics.lite.data.EventType.PAGE_DISAPPEAR;
                // The default branch, used for type 5 and every higher value, reads the params map
                // from the state object when a() runs. The event therefore carries the values
                // current at disposal, not those at construction.
                Map params = (Map) ((androidx.compose.runtime.Z) this.extra).getValue();
                String pageName = (String) this.arg;
                ((utils.StatisticsReporter) this.target).report(eventType, null, params, pageName);
                return;
        }
    }
}
