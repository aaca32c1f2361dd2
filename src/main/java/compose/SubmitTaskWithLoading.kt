/*
 * Runs a suspending share action on the receiver task, setting the loading flag before it starts
 * and clearing it once the action returns.
 */
package compose

import androidx.compose.runtime.MutableState
import models.Task
import repositories.TaskForShare
import repositories.TaskMediaPathLambda
import repositories.TaskRepository

suspend fun Task.submitTaskWithLoading(
    action: suspend (TaskForShare) -> Unit,
    loadingState: MutableState<Boolean>,
    taskRepository: TaskRepository
) {
    loadingState.value = true
    action(TaskForShare(id, type, TaskMediaPathLambda(taskRepository, this)))
    loadingState.value = false
}
