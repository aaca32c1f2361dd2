/*
 * Profile state for a signed-in user: the user's info plus one paging flow of feed categories for
 * each creator tab.
 */
package viewmodels

import androidx.paging.PagingData
import kotlinx.coroutines.flow.StateFlow
import models.UserInfo
import repositories.FeedCategory

data class AuthorizedState2(
    val userInfo: UserInfo,
    val tabFlows: Map<CreatorTab, StateFlow<PagingData<FeedCategory>>>,
) : ProfileState {
    /**
     * Prints under the name Authorized rather than the class name.
     */
    override fun toString(): String {
        return "Authorized(userInfo=$userInfo, tabFlows=$tabFlows)"
    }
}
