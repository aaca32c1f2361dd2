package viewmodels

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class CollectFlowLambda(private val presenter: PagedViewModel, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The -1 argument and the operators come from presenter's repository updates; collection
        // suspends until that flow completes or the scope is cancelled.
        val flowChain = kotlinx.coroutines.flow.m.g(
            kotlinx.coroutines.flow.m.x(presenter.stateRepository.loginState, androidx.paging.l(null, presenter, 14) as suspend (FlowCollector<Any?>, Any?) -> Unit),
            -1
        )
        // What b.kt case 16 does with each (user id, unfinished task ids), until b.kt compiles: a
        // non-empty batch fetches the tasks' details, which saves them.
        flowChain.collect { value ->
            val (id, items) = value as Pair<*, List<*>>
            if (items.isNotEmpty()) presenter.repository.attachTaskDetails((id as Number).toLong(), items.map { (it as Number).toLong() })
        }
    }
}
