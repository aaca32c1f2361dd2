/*
 * Returns a copy of the store whose userInfo is the UserInfo given to the constructor.
 */
package repositories

import models.UserInfo
import models.UserInfoStore

class TaskUpdateMapper(private val mapper: UserInfo) {
    suspend operator fun invoke(input: UserInfoStore): UserInfoStore {
        return input.copy(userInfo = mapper)
    }
}
