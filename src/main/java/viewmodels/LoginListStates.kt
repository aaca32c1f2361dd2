package viewmodels

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import models.UserInfo

/** A list screen for a logged-in user: the items it pages through. */
data class LoggedInState(val items: Flow<PagingData<Any>>) {
    /** PagedViewModel builds it with the user too; the list does not show who is logged in. */
    constructor(user: UserInfo, items: Flow<PagingData<Any>>) : this(items)
}

/** A list screen while no user is logged in. */
data object LoggedOutState
