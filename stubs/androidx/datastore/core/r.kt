// Stand-in under the short name the lowered code uses (androidx.datastore.core.r) for a small flow
// chosen by kind: 10 emits all that the wrapped flow emits (emitAll), 5 and the others emit their
// one value (flowOf); made from a block alone, it runs that compiled suspend lambda
// (collector, continuation) as a flow builder's body. It hands on to the served kotlinx-coroutines.
package androidx.datastore.core

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class r(private val kind: Int, private val value: Any?) : Flow<Any?> {
    constructor(block: Any) : this(BLOCK, block)

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            BLOCK -> suspendCoroutineUninterceptedOrReturn<Any?> { c -> (value as Function2<Any?, Any?, Any?>).invoke(collector, c) }
            10 -> collector.emitAll(value as Flow<Any?>)
            else -> collector.emit(value)
        }
    }

    private companion object {
        const val BLOCK = -1
    }
}
