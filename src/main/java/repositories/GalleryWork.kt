/*
 * Serializable gallery work item. The decoded fields arrive under their property names, except
 * audit_status, which fills auditStatusString. The var fields have defaults (false, 0, null, -1),
 * so they are optional in input and can be changed later.
 */
package repositories

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GalleryWork(
    @SerialName("audit_status")
    val auditStatusString: String?,  // 存储原始API返回的字符串
    val authorId: String?,
    val id: String,
    val likeCount: Long?,
    val isTop: Boolean?,
    val poster: String?,
    val type: String?,
    val nickname: String?,
    val avatarUrl: String?,
    val makeSameCount: Int = 0,
    var isILiked: Boolean = false,
    var tabIndex:Int = 0,
    var pageNum: Int = 0,
    var topicId:String? = null,
    var skuId:String? = null,
    var tabShort:Int = -1
){
    /**
     * Recomputed on every read by exact, case-sensitive match; null or any other string, such as
     * "approved", yields null.
     */
    val auditStatus: AuditStatus?
        get() = when (auditStatusString) {
            "REVIEWING" -> AuditStatus.REVIEWING
            "PENDING" -> AuditStatus.PENDING
            "REJECTED" -> AuditStatus.REJECTED
            "APPROVED" -> AuditStatus.APPROVED
            else -> null
        }

    companion object
}

/** The gallery's paged works as the like transforms name them (TopicPagingTransform): the same type as [GalleryWork]. */
typealias GalleryItems = GalleryWork
