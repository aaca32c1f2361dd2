package repositories

import models.UserInfo
import models.UserInfoStore

/**
 * Returns a copy of the store holding the given user info.
 */
internal suspend fun UserInfoStore.TopicListCoroutine(newModel: UserInfo?): UserInfoStore =
    copy(userInfo = newModel)
