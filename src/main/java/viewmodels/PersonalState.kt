package viewmodels

import models.UserInfo

/** UI 状态 */
data class PersonalState(
    val userInfo: UserInfo? = null,
    val isFollowing: Boolean = false
)
