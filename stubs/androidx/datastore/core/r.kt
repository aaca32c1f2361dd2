// Stand-in under the short name the lowered code uses (androidx.datastore.core.r) for a small flow
// chosen by kind: 10 emits all that the wrapped flow emits (emitAll), any other kind emits its one
// value (flowOf). It hands on to the served kotlinx-coroutines.
package androidx.datastore.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class r(private val kind: Int, private val value: Any?) : Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        if (kind == 10) collector.emitAll(value as Flow<Any?>) else collector.emit(value)
    }
}
