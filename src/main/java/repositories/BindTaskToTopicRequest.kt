package repositories

import kotlinx.serialization.Serializable

/**
 * Every id in taskIds is sent with the single topicId in one request.
 */
@Serializable
data class BindTaskToTopicRequest(
    val taskIds: List<String>,
    val topicId: String,
)
