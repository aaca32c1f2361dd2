/*
 * Emits a single StartEvent into the given flow collector, then returns.
 */
package viewmodels

import kotlinx.coroutines.flow.FlowCollector

internal class CollectFlowCoroutine(
   private val collector: FlowCollector<StartEvent>
) {
   suspend operator fun invoke() {
        collector.emit(StartEvent)
    }
}
