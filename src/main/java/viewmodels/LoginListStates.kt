package viewmodels

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import models.UserInfo

/** What a list screen shows by login state (PermissionViewModel's state; the message screen reads it). */
sealed interface MessageUiState

/** The same state type under the name AuthorizedState implements. */
typealias ActionEvent = MessageUiState

/** PagedViewModel's list for a logged-in user: the user and the items it pages through. */
data class LoggedInState(val user: UserInfo, val items: Flow<PagingData<Any>>)

/** A list screen while no user is logged in. */
data object LoggedOutState : MessageUiState
