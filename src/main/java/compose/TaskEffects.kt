package compose

import kotlinx.coroutines.CoroutineScope
import models.Task
import viewmodels.StatusViewModel

/*
 * The task page's effects (ScreenContentLambda case 1), which the first commit names and holds
 * nowhere, written from their captures: the view model there is the task status one whose
 * result loadTaskById reads.
 */

/** Run once as the page shows: the task's publish status is refreshed. */
class DeleteTaskById(private val viewModel: StatusViewModel, private val task: Task, @Suppress("unused") private val continuation: Any?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * This reads the id of the task captured at construction and runs once per launch of the
     * effect.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.refreshStatus(task.id)
}

/** The result view's load: the task's result link. */
class LoadTaskById(private val viewModel: StatusViewModel, private val task: Task, @Suppress("unused") private val continuation: Any?) :
    suspend () -> String? {
    /**
     * This can yield null, and the result view then shows no media.
     */
    override suspend fun invoke() = loadTaskById(task, viewModel)
}
