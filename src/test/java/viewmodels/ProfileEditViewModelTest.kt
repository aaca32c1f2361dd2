package viewmodels

import backend.StandInServerTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The profile editor loads the signed-in user's profile and saves a new nickname and bio. */
@RunWith(RobolectricTestRunner::class)
class ProfileEditViewModelTest : StandInServerTest() {
    @Test
    fun loadThenSaveNicknameAndBio() {
        val user = runBlocking { login("author") }
        val viewModel = ProfileEditViewModel(koin.get(), koin.get(), koin.get())
        viewModel.loadProfile()
        assertEquals("user${user.userId}", awaitMain { viewModel._nameFlow.value.ifEmpty { null } })

        assertEquals(true, runBlocking { viewModel.uploadAvatar("Painter", "", "I paint cats") }.first)
        viewModel.loadProfile()
        assertEquals("I paint cats", awaitMain { viewModel.bioFlow.value.ifEmpty { null } })
        assertEquals("Painter", server.account(user.userId)!!.nickName)
    }
}
