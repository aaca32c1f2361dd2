/*
 * Passes the receiver task's id to the view model's status refresh.
 */
package compose

import models.Task
import viewmodels.StatusViewModel

suspend fun Task.deleteTaskById(viewModel: StatusViewModel) {
    viewModel.refreshStatus(id)
}
