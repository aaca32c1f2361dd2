/*
 * Builds a cold flow of WorkflowData whose emissions come from TopicFlowCollector over this
 * repository.
 */
package repositories

import kotlinx.coroutines.flow.flow
import models.WorkflowData

internal class DataStoreFlowBuilder(private val source: NetworkRepository) {
    suspend operator fun invoke(flag: Boolean) = flow<WorkflowData> {
        TopicFlowCollector(source).collect(this)
    }
}
