/*
 * Emits the workflow fetched for the topic id, or emits null without calling the repository when
 * the id is null.
 */
package viewmodels

import kotlinx.coroutines.flow.FlowCollector
import models.Workflow

class TopicLoadCollector(
    private val topicId: String?,
    private val viewModel: HistoryViewModel
): suspend (FlowCollector<Workflow?>) -> Unit {

    override suspend fun invoke(flowCollector: FlowCollector<Workflow?>) {
        val workflow = topicId?.let {
            viewModel.repository.fetchSkuDetail(it)
        }
        flowCollector.emit(workflow)
    }
}
