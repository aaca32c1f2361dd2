package repositories

import kotlinx.serialization.Serializable
import models.Task

@Serializable
data class TaskListResponse(
    val total: Int,
    val list: List<Task>,
) {
    constructor() : this(0, emptyList())
}
