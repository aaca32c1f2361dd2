package models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One creation task: the server's record of a workflow run, cached in the tasks table (one
 * column a property, in this order). userId is set locally, since the server's answer has no
 * owner; status is the server's state name (NOT_START, SUBMITTED, IN_PROGRESS, INPUT_AUDIT,
 * OUTPUT_AUDIT, SUCCESS, ...).
 */
@Serializable
data class Task(
    val id: Long,
    val workflowId: Long? = null,
    val status: String,
    val image: String? = null,
    val video: String? = null,
    val poster: String? = null,
    val mark: String? = null,
    val progress: String? = null,
    val type: String? = null,
    val error: String? = null,
    val placeholder: String? = null,
    var userId: Long? = null,
    val preTopicId: String? = null,
    val haveGallery: Int = 0,
    val creatorAvatar: String = "",
    val creatorName: String = "",
    val likeCount: Long = 0,
    @SerialName("isILiked")
    var isLiked: Boolean = false,
)
