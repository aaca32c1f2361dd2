// Stand-in under the short name the lowered code uses (androidx.room.coroutines.l) for
// kotlinx-coroutines' combine of two flows: each value of either flow is paired with the latest of
// the other through the transform; it hands on to the served kotlinx-coroutines.
package androidx.room.coroutines

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class l<A, B, R>(first: Flow<A>, second: Flow<B>, transform: suspend (A, B) -> R) : Flow<R> {
    private val combined = combine(first, second, transform)

    override suspend fun collect(collector: FlowCollector<R>) = combined.collect(collector)
}
