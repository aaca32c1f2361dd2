package repositories

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class TopicFlowCollector(private val source: NetworkRepository) {
    suspend fun collect(flow: FlowCollector<*>) {
        // Runs CombineMessagesLambda in a child scope that returns once all its children finish.
        coroutineScope(CombineMessagesLambda(flow, source))
    }
}
