package models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON key "businessToken" maps to token; renaming the property keeps the wire name.
 */
@Serializable
data class UserInfo(
    val userId: Long, // 用户 ID
    val nickName: String?, // 昵称
    val currency: String?, // 货币
    val avatarUrl: String?, // 头像 URL
    val skuIds: List<Long>?, // SKU ID 列表
    val androidReward: Boolean?, // Android 端奖励
    val iosReward: Boolean?, // iOS 端奖励
    val appletReward: Boolean?, // 小程序奖励
    val dailyShareReward: Boolean?, // 每日分享奖励
    val reward: String?, // 奖励
    @SerialName("businessToken")
    val token: String?, // 业务 Token
    val introduction: String?, // 个人简介
)
