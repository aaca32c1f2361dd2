/*
 * Deletes the current task from a suspend context: it sends an analytics event with the task's
 * status and id, sets the deleting flag while the repository call runs, clears the current task
 * only on success, and then shows a snackbar with the outcome.
 */
package compose

import androidx.compose.material3.SnackbarHostState
import models.Task
import utils.StatisticsReporter
import viewmodels.MineViewModel

suspend fun DeleteTaskAction(
    analytics: StatisticsReporter,
    viewModel: MineViewModel,
    snackbarHostState: SnackbarHostState,
    currentTaskState: androidx.compose.runtime.Z<Task?>,
    isDeletingState: androidx.compose.runtime.Z<Boolean>
) {
    // The current task must be non-null here; each !! throws before the event is sent or any state
    // changes.
    val params = com.huawei.hms.adapter.a.p(
        "custom",
        mapOf(
            "status" to currentTaskState.value!!.status,
            "task_id" to currentTaskState.value!!.id
        )
    )
    _COROUTINE.a.I(analytics, "b_gn06_deletemytask_mc", params, 4)

    isDeletingState.value = true
    val task = currentTaskState.value!!
    val isSuccess = viewModel.taskRepository.deleteTask(task.id)
    isDeletingState.value = false

    if (isSuccess) {
        currentTaskState.value = null
    }

    val result = if (isSuccess) "删除成功" else "删除失败"
    snackbarHostState.showSnackbar(result)
}
