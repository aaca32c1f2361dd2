package viewmodels

import backend.StandInServerTest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Mine screen shows the logged-in user, and the logged-out state after logging out. */
@RunWith(RobolectricTestRunner::class)
class MineViewModelTest : StandInServerTest() {
    @Test
    fun logInAndOutShowOnTheMineScreen() {
        val user = runBlocking { login("mine") }
        val viewModel = koin.get<MineViewModel>()
        assertEquals(user, (viewModel.uiState.value as LoggedInMineState).user)
        koin.get<CoroutineScope>().launch { viewModel.uiState.collect { } }
        runBlocking { users.logOut() }
        awaitMain { viewModel.uiState.value.takeIf { it == LoggedOutMineState } }
    }
}
