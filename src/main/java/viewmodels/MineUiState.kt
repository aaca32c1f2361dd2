package viewmodels

import androidx.paging.PagingData
import compose.Mine.MineSection
import kotlinx.coroutines.flow.Flow
import models.UserInfo

/** What the Mine screen shows: the logged-in user with a paging flow per tab, or the logged-out state. */
sealed interface MineUiState

/** A logged-in user and, per tab, the function that gives that tab's paging flow. */
data class LoggedInMineState(val user: UserInfo, val flows: Map<MineSection, () -> Flow<PagingData<Any>>>) : MineUiState

/** The logged-in state under the name the mine pager (compose.PagerPageContent) reads its tab flows by. */
typealias MinePagingState = LoggedInMineState

/** No user is logged in. */
data object LoggedOutMineState : MineUiState
