/*
 * Passes a task to the task list view model's fetchTaskList and returns its result.
 */
package viewmodels

import models.Task

class PublishGalleryContinuation(
    private val viewModel: TaskListViewModel
): suspend (Task) -> Any? {

    override suspend fun invoke(task: Task): Any? {
        return viewModel.fetchTaskList(task)
    }
}
