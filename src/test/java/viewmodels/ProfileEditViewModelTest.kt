package viewmodels

import androidx.compose.material3.r2
import backend.StandInServerTest
import compose.personal.saveProfile
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The profile editor loads the signed-in user's profile; its save (saveProfile) sends a new nickname and bio. */
@RunWith(RobolectricTestRunner::class)
class ProfileEditViewModelTest : StandInServerTest() {
    @Test
    fun loadThenSaveNicknameAndBio() {
        val user = runBlocking { login("author") }
        // Built directly from three injected dependencies, not taken from koin.
        val viewModel = ProfileEditViewModel(koin.get(), koin.get(), koin.get())
        viewModel.loadProfile()
        assertEquals("user${user.userId}", awaitMain { viewModel._nameFlow.value.ifEmpty { null } })

        viewModel.name.value = "Painter"
        viewModel.bio.value = "I paint cats"
        var saved = false
        runBlocking { saveProfile(false, viewModel, { saved = true }, r2()) }
        assertTrue(saved)
        val account = server.account(user.userId)!!
        assertEquals("Painter" to "I paint cats", account.nickName to account.introduction)
        // No avatar was picked, so none is sent.
        assertNull(account.avatarUrl)
    }

    @Test
    fun saveWithAPickedImageSavesTheProfile() {
        val user = runBlocking { login("author") }
        val viewModel = ProfileEditViewModel(koin.get(), koin.get(), koin.get())
        viewModel.loadProfile()
        awaitMain { viewModel._nameFlow.value.ifEmpty { null } }

        // This URI names no file. The save is still expected to finish and call back.
        viewModel.selectedImage.value = "content://media/picked.png"
        viewModel.name.value = "Painter"
        var saved = false
        // withTimeout fails the test after 5 seconds if the save hangs, instead of blocking
        // forever.
        runBlocking { withTimeout(5000) { saveProfile(false, viewModel, { saved = true }, r2()) } }
        assertTrue(saved)
        assertEquals("Painter", server.account(user.userId)!!.nickName)
    }
}
