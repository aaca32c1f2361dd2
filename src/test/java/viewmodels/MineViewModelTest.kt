package viewmodels

import androidx.paging.PagingData
import backend.StandInServerTest
import compose.Mine.MineSection
import compose.utils.ItemProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import models.Task
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repositories.TaskItem

/** The Mine screen shows the logged-in user, and the logged-out state after logging out; its all-works items carry the local likes. */
@RunWith(RobolectricTestRunner::class)
class MineViewModelTest : StandInServerTest() {
    @Test
    fun logInAndOutShowOnTheMineScreen() {
        val user = runBlocking { login("mine") }
        val viewModel = koin.get<MineViewModel>()
        assertEquals(user, (viewModel.uiState.value as LoggedInMineState).user)
        // The collector stays active for the rest of the test, so uiState keeps updating while
        // awaitMain waits for the logged-out state.
        koin.get<CoroutineScope>().launch { viewModel.uiState.collect { } }
        runBlocking { users.logOut() }
        awaitMain { viewModel.uiState.value.takeIf { it == LoggedOutMineState } }
    }

    @Test
    fun allWorksItemsTakeTheLocalLikesAndAreNumberedInOrder() {
        val tasks = listOf(Task(1, status = "SUCCESS", likeCount = 2), Task(2, status = "SUCCESS", likeCount = 3, isLiked = true))
        // Task 1 is in the first set and gains a like (2 to 3, now liked). Task 2, liked on the
        // server, is in the second set and loses one (3 to 2, not liked).
        val mapped = runBlocking { TabPagingMapper(MineSection.AllWorks, koin.get<MineViewModel>())(PagingData.from(tasks), setOf("1"), setOf("2"), false) }
        val items = ItemProvider(flowOf(mapped))
        koin.get<CoroutineScope>().launch { items.collect() }
        val shown = awaitMain { items.snapshot().items.takeIf { it.size == 2 } }
        // Items are numbered by position: 0, then 1.
        assertEquals(listOf(TaskItem(tasks[0].copy(likeCount = 3, isLiked = true), 0), TaskItem(tasks[1].copy(likeCount = 2, isLiked = false), 1)), shown)
    }
}
