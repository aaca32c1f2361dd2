/*
 * Runs the share action with a loading flag around it. It sets loading to true, snapshots the
 * current work into a TaskForShare, and runs taskAction with it. The finally block resets loading
 * to false however the action ends.
 */
package compose.gallery

import androidx.compose.runtime.MutableState
import repositories.GalleryWorkDetail
import repositories.IMAGE_EXTENSIONS
import repositories.ResolveMediaUrlLambda
import repositories.TaskForShare
import repositories.TaskRepository

internal class SetLoadingJob(
    private val taskAction: suspend (TaskForShare) -> Unit,
    private val taskRepository: TaskRepository,
    private val loading: MutableState<Boolean>,
    private val taskState: MutableState<GalleryWorkDetail>
) {
    suspend operator fun invoke() {
        loading.value = true
        val task = taskState.value
        val imageExtensions = IMAGE_EXTENSIONS
        // The id is widened to Long, and the media resolver is given the snapshot task together
        // with the repository.
        val shareData = TaskForShare(
            id = task.id.toLong(),
            type = task.type,
            downloadedResource = ResolveMediaUrlLambda(task, taskRepository)
        )
        try {
            taskAction(shareData)
        } finally {
            // Reached even if taskAction throws or is cancelled.
            loading.value = false
        }
    }
}
