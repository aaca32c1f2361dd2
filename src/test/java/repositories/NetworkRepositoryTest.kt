package repositories

import backend.StandInServerTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The workflow catalogue and banners (the device is online), and unlocking a workflow with credits. */
@RunWith(RobolectricTestRunner::class)
class NetworkRepositoryTest : StandInServerTest() {
    @Test
    fun workflowsLoadOnlineAndUnlockNeedsCredits() {
        val portrait = server.addWorkflow("Portrait", 2)
        server.addBanner("banner.png", "https://example.org/event")
        val repository = koin.get<NetworkRepository>()

        val data = awaitMain { repository.bannerFlow.value?.takeIf { it.workflows != null } }
        assertEquals(listOf("Portrait"), data.workflows!!.map { it.name })
        assertEquals("banner.png", data.banners!!.single().activityImageLink)

        val user = runBlocking { login("buyer") }
        assertEquals(403, runBlocking { repository.unlock(portrait) })
        server.grantCredits(user.userId, 2)
        assertEquals(200, runBlocking { repository.unlock(portrait) })
        assertEquals(0, server.account(user.userId)!!.credits)
    }
}
