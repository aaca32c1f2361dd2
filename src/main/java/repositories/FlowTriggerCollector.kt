/*
 * Emits one Unit into the given flow collector on each call.
 */
package repositories

class FlowTriggerCollector {
    suspend operator fun invoke(flowValue: kotlinx.coroutines.flow.FlowCollector<Unit>) {
        flowValue.emit(Unit)
    }
}
