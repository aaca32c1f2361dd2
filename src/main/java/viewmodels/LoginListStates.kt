package viewmodels

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

/** A list screen for a logged-in user: the items it pages through. */
data class LoggedInState(val items: Flow<PagingData<Any>>)

/** A list screen while no user is logged in. */
data object LoggedOutState
