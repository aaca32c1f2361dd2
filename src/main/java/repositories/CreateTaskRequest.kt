/*
 * Serializable request body for creating a task, with two fields sent under snake_case names; the
 * short constructor fixes biz to "3" and topicId to null.
 */
package repositories

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("repositories.TaskRepositoryImpl.CreateTaskRequest")
data class CreateTaskRequest(
    val skuId: String,
    val biz: String,
    val params: Map<String, String>,
    @SerialName("need_bind_gallery") val publish: Boolean,
    @SerialName("topic_id") val topicId: String?,
) {
    constructor(skuId: String, params: Map<String, String>, publish: Boolean) :
        this(skuId, "3", params, publish, null)
}
