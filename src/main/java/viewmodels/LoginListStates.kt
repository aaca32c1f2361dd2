package viewmodels

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import models.UserInfo

/** What a list screen shows by login state (PermissionViewModel's state; the message screen reads it). */
sealed interface MessageUiState

/** A list screen for a logged-in user: the items it pages through. */
data class LoggedInState(val items: Flow<PagingData<Any>>) : MessageUiState {
    /** PagedViewModel builds it with the user too; the list does not show who is logged in. */
    constructor(user: UserInfo, items: Flow<PagingData<Any>>) : this(items)
}

/** A list screen while no user is logged in. */
data object LoggedOutState : MessageUiState
