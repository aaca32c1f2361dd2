/*
 * Holds one UserInfo together with a flow of paged UserInfo lists.
 */
package viewmodels

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import models.UserInfo

data class Authorized(
    val userInfo: UserInfo,
    val pagingDataFlow: Flow<PagingData<UserInfo>>,
)
