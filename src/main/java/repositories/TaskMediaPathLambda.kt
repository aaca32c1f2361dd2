package repositories

import models.Task

/**
 * The path of a task's result file for sharing (compose.submitTaskWithLoading hands it to
 * TaskForShare as downloadedResource): the result downloaded through the repository as
 * SaveAndNotifyJob does, a video as .mp4, else a picture as .jpg; null when the download fails.
 */
class TaskMediaPathLambda(
    private val taskRepository: TaskRepository,
    private val task: Task,
) : suspend () -> String? {
    /**
     * Only the exact type "MP4" gets .mp4. Any other value, lowercase "mp4" too, gets .jpg.
     */
    override suspend fun invoke(): String? =
        taskRepository.downloadFile(task.id, false, if (task.type == "MP4") ".mp4" else ".jpg")
}
