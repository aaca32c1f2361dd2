package repositories

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// ─── Social messages ────────────────────────────────────────────────

@Serializable(with = SocialMessageSerializer::class)

data class SocialMessage(
    @SerialName("msg_id")       val msgId:       String?  = "",
    @SerialName("user_id")      val userId:      String   = "",
    @SerialName("user_name")    val userName:    String   = "",
    @SerialName("user_avatar")  val userAvatar:  String?  = null,
    @SerialName("is_creator")   val isCreator:   Boolean  = false,
    @SerialName("is_vip")       val isVip:       Boolean  = false,
    @SerialName("relation_type") val relationType: Int    = 0,
    @SerialName("msg_type")     val msgType:     Int      = 0,
    @SerialName("small_text")   val smallText:   String   = "",
    @SerialName("event_time")   var eventTime:   String   = "",
    @SerialName("task_id")      @JvmField val taskId:      String?  = null,
    @SerialName("small_pic")    val smallPic:    String?  = null,
    @SerialName("from_user_id") @JvmField val fromUserId:  String?  = null,
    @SerialName("event_desc")   val eventDesc:   String   = "",
    @SerialName("can_follow")   val canFollow:   Boolean  = false
)
