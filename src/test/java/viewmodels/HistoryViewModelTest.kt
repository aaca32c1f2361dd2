package viewmodels

import androidx.compose.material3.r2
import backend.StandInServerTest
import compose.workflow.UnlockRequestTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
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
        // The workflow costs 2 credits, and the buyer starts with none.
        val portrait = server.addWorkflow("Portrait", 2)
        server.addBanner("banner.png", "https://example.org/event")
        val viewModel = koin.get<HistoryViewModel>()

        // Waits past the initial value until the workflows have loaded.
        val data = awaitMain { (viewModel.itemsFlow.value as WorkflowData?)?.takeIf { it.workflows != null } }
        assertEquals(listOf("Portrait"), data.workflows!!.map { it.name })
        assertEquals("banner.png", data.banners!!.single().activityImageLink)

        // The workflow screen's unlock button (UnlockRequestTask) says what the server answered.
        val unlock = { val snackbar = r2(); koin.get<CoroutineScope>().launch { UnlockRequestTask(viewModel, data.workflows!!.single(), snackbar)(this) }; awaitMain { snackbar.b } }
        val user = runBlocking { login("buyer") }
        // With no credits, the server refuses the unlock.
        assertEquals("刷子不足，订阅提醒及分享可获得更多刷子", unlock())
        server.grantCredits(user.userId, 2)
        // Exactly 2 credits let the unlock pass and spend them all, leaving 0.
        assertEquals("解锁成功", unlock())
        assertEquals(0, server.account(user.userId)!!.credits)
    }
}
