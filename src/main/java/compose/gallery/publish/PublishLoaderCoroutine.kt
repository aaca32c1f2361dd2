/*
 * Asks the view model to fetch the task list for view, then collects its event flow into a
 * PublishEventCollector built from the callbacks and helpers. onStart, onStatus and both r2 hosts
 * reach the events only through that collector, and loadPublish stays suspended while collection
 * lasts.
 */
package compose.gallery.publish

import androidx.compose.material3.r2
import io.ktor.http.cio.a
import models.Task
import viewmodels.TaskListViewModel

private suspend fun loadPublish(
    viewModel: TaskListViewModel,
    view: Task,
    onStart: () -> Unit,
    scope: a,
    onStatus: (Int) -> Unit,
    postHelper: r2,
    onPost: (String, Any?) -> Unit,
    messageHost: r2,
) {
    viewModel.fetchTaskList(view)
    // collecting the event flow never completes
    viewModel.eventFlow.collect(
        PublishEventCollector(
            onStart,
            scope,
            onStatus,
            postHelper,
            onPost,
            messageHost
        )
    )
}
