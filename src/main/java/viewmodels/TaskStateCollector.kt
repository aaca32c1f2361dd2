/*
 * Turns each pair of a task list and a flag into a TaskProgressUiState and sends it to the wrapped
 * collector, updating a SearchViewModel's pendingId and selectedIds along the way. If the task
 * stored under pendingId has status SUCCESS and the flag is false, it yields a FinishEvent.
 * Otherwise a task that is still running yields a ProgressEvent. With no running task, tracking is
 * cleared and NoTask is sent.
 */
package viewmodels

import kotlinx.coroutines.flow.FlowCollector
import models.Task

class TaskStateCollector(
    private val upstream: FlowCollector<Any?>,
    private val owner: SearchViewModel
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val pair = value as Pair<List<Task>, *>
        val bool = pair.second as Boolean
        val list = pair.first

        val queries = owner.pendingId

        // Read from the database, not from the list, so a tracked task can finish even when the
        // list no longer contains it.
        val pendingTask0: Task? = if (queries == null) {
            null
        } else {
            val repo = owner.repository.database
            repo.getTask(queries.toLong())
        }

        // The tracked task if it is in the list, else the first one not yet finished
        val pendingTask: Task? = list.firstOrNull { it.id == owner.pendingId }
            ?: list.firstOrNull {
                it.status != "SUCCESS" && it.status !in listOf(
                    "FAILURE", "STOP",
                    "INPUT_AUDIT_FAIL", "OUTPUT_AUDIT_FAIL",
                    "INPUT_REVIEW_FAIL", "OUTPUT_REVIEW_FAIL"
                )
            }

        // For example, with pendingId 7, task 7 stored as SUCCESS and the flag false, task 7
        // becomes the tail. With any other status, or with the flag true, the progress branch runs
        // instead.
        val tail: Task = if (pendingTask0 == null || pendingTask0.status != "SUCCESS" || bool) {
            // STOP counts as terminal here and in the fallback search above, so a stopped task
            // is never shown as progress.
            if (pendingTask != null && pendingTask.status !in listOf(
                    "SUCCESS", "FAILURE", "STOP",
                    "INPUT_AUDIT_FAIL", "OUTPUT_AUDIT_FAIL",
                    "INPUT_REVIEW_FAIL", "OUTPUT_REVIEW_FAIL"
                )
            ) {
                // True when the tracked id changes, for example from null to 7, or from 7 to 9.
                val isNewTask = owner.pendingId != pendingTask.id
                owner.pendingId = pendingTask.id
                val workflowId = pendingTask.workflowId
                val workflow = if (workflowId != null) {
                    owner.actionRepository.fetchSkuDetail(workflowId.toLong().toString())
                } else {
                    null
                }
                val evt = ProgressEvent(pendingTask, workflow, isNewTask)
                upstream.emit(TaskProgressUiState(evt))
                return
            }
            // With no running task, both the tracked id and the set of finished ids are reset.
            owner.pendingId = null
            owner.selectedIds.clear()
            upstream.emit(TaskProgressUiState(NoTask.INSTANCE))
            return
        } else {
            pendingTask0
        }

        // True only the first time a task id reaches this point, because the id is added right
        // after.
        val isNewSelection = tail.id !in owner.selectedIds
        owner.selectedIds += tail.id

        val queries2 = tail.workflowId
        val entity = if (queries2 != null) {
            owner.actionRepository.fetchSkuDetail(queries2.toLong().toString())
        } else {
            null
        }
        val evt2 = FinishEvent(tail, entity, isNewSelection)
        upstream.emit(TaskProgressUiState(evt2))
    }
}
