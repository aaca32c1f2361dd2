/*
 * Emits WorkflowData into a flow collector through CombineMessagesLambda.
 */
package repositories

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import models.WorkflowData

internal class TopicFlowCollector(private val source: NetworkRepository) {
    suspend fun collect(flow: FlowCollector<WorkflowData>) {
        // coroutineScope returns only after the lambda and every child it launches complete.
        coroutineScope(CombineMessagesLambda(flow, source))
    }
}
