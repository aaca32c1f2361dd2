/*
 * Returns the repository's task result for the given task's id.
 */
package compose

import models.Task
import viewmodels.StatusViewModel

suspend fun loadTaskById(task: Task, viewModel: StatusViewModel) =
    viewModel.repository.getTaskResult(task.id)
