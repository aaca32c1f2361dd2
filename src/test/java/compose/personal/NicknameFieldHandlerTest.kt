package compose.personal

import backend.StandInServerTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import utils.StatisticsReporter
import viewmodels.ProfileEditViewModel

/** The profile form's nickname field: a name another account holds is refused and blocks submit; a free one may be submitted. */
@RunWith(RobolectricTestRunner::class)
class NicknameFieldHandlerTest : StandInServerTest() {
    @Test
    fun takenNicknameBlocksSubmit() {
        // The other account logs in first so that its nickname is taken; the author then edits the
        // profile.
        val other = runBlocking { login("other") }
        runBlocking { login("author") }
        val viewModel = ProfileEditViewModel(koin.get(), koin.get(), koin.get())
        val onNickname = NicknameFieldHandler(viewModel, StatisticsReporter("c_profile", null), 2)

        // A nickname another account holds gives the refusal message and keeps submit blocked.
        onNickname(other.nickName)
        assertEquals("昵称已被其他人使用，换一个专属自己的吧", awaitMain { viewModel.success.value })
        assertEquals(false, viewModel._canSubmitFlow.value)

        onNickname("Painter")
        // A free nickname unblocks submit and clears the message.
        awaitMain { if (viewModel._canSubmitFlow.value) true else null }
        assertEquals(null, viewModel.success.value)
    }
}
