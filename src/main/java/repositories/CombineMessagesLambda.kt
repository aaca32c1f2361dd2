/*
 * Starts fetchSkuFilter and SyncLambda as two async children of the given scope, waits for both,
 * then emits one WorkflowData built from their results to the wrapped collector.
 */
package repositories

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector
import models.WorkflowData

/**
 * Runs both loads in parallel, then emits the combined WorkflowData.
 */
internal class CombineMessagesLambda(
    private val flow: FlowCollector<WorkflowData>,
    private val owner: NetworkRepository
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(collector: CoroutineScope) {
        val messages = collector.async(block = { owner.fetchSkuFilter() })
        val syncer = collector.async { SyncLambda(owner)() }
        // Both tasks are already running here, so awaiting messages first does not hold back the
        // sync.
        val workflows = messages.await()
        val banners = syncer.await()
        flow.emit(WorkflowData(workflows, banners))
    }
}
