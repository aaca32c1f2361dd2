package viewmodels

import backend.StandInServerTest
import kotlinx.coroutines.runBlocking
import models.WorkflowData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The workflow screen's view model: the catalogue and banners (the device is online), and
 * unlocking a workflow, which needs credits.
 */
@RunWith(RobolectricTestRunner::class)
class HistoryViewModelTest : StandInServerTest() {
    @Test
    fun workflowsLoadOnlineAndUnlockNeedsCredits() {
        val portrait = server.addWorkflow("Portrait", 2)
        server.addBanner("banner.png", "https://example.org/event")
        val viewModel = koin.get<HistoryViewModel>()

        val data = awaitMain { (viewModel.itemsFlow.value as WorkflowData?)?.takeIf { it.workflows != null } }
        assertEquals(listOf("Portrait"), data.workflows!!.map { it.name })
        assertEquals("banner.png", data.banners!!.single().activityImageLink)

        val user = runBlocking { login("buyer") }
        assertEquals(403, runBlocking { viewModel.repository.unlock(portrait) })
        server.grantCredits(user.userId, 2)
        assertEquals(200, runBlocking { viewModel.repository.unlock(portrait) })
        assertEquals(0, server.account(user.userId)!!.credits)
    }
}
