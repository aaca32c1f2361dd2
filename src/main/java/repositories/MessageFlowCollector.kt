/*
 * Emits one WorkflowData built from the first WorkflowStore value in the data store, so collectors
 * get the stored workflows and banners right away.
 */
package repositories

import app.network.DataStoreHolder
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import models.WorkflowData
import models.WorkflowStore

internal suspend fun FlowCollector<WorkflowData>.emitWorkflows(source: DataStoreHolder) {
    val store = source.store.first() as WorkflowStore
    emit(WorkflowData(store.workflows, store.banners))
}
