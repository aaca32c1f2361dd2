/*
 * Flow builder block that emits IdleState.INSTANCE once to its collector.
 */
package viewmodels

import kotlinx.coroutines.flow.FlowCollector

class StateEmitLambda : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(IdleState.INSTANCE)
    }
}
