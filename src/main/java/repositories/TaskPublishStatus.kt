package repositories

import kotlinx.serialization.Serializable

/** Whether a task's work is in the gallery (1) or not (0), as workflow/task/details tells it. */
@Serializable(with = TaskPublishStatusSerializer::class)
data class TaskPublishStatus(val haveGallery: Int? = 0)
