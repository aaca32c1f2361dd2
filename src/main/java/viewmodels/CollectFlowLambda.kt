/*
 * Builds a flow from the presenter's login state through helper calls, with a second helper bound
 * to the presenter applied along the way, then collects it with a collector also bound to the
 * presenter, suspending for as long as collection runs.
 */
package viewmodels

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class CollectFlowLambda(private val presenter: PagedViewModel, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flowChain = kotlinx.coroutines.flow.m.g(
            kotlinx.coroutines.flow.m.x(presenter.stateRepository.loginState, androidx.paging.l(null, presenter, 14) as suspend (FlowCollector<Any?>, Any?) -> Unit),
            -1
        )
        flowChain.collect(androidx.compose.foundation.text.input.internal.b(16, presenter))
    }
}
