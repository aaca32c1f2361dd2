/*
 * Flow builder block that emits a single Unit to its collector.
 */
package viewmodels

import kotlinx.coroutines.flow.FlowCollector

class EmitLambda : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(Unit)
    }
}
