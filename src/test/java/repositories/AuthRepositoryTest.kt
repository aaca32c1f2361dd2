package repositories

import backend.StandInServerTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The message centre: list the user's messages and mark them read. */
@RunWith(RobolectricTestRunner::class)
class AuthRepositoryTest : StandInServerTest() {
    @Test
    fun listMessagesAndMarkThemRead() = runBlocking {
        val messages = koin.get<AuthRepository>()
        val author = login("author").userId
        users.logOut()
        val fan = login("fan").userId
        messages.followUser(author.toString())
        server.broadcast("Welcome", "New styles are out")
        users.logOut()
        login("author")

        val social = messages.socialMessages(1, 20).single()
        assertEquals(fan.toString(), social.fromUserId)
        assertTrue(messages.markRead(SocialMessageItem(social)))
        assertEquals(0, server.unreadMail(author))

        val system = messages.systemMessages(1, 20).single()
        assertEquals("Welcome", system.title)
        assertEquals("New styles are out", messages.getBroadcastDetail(system.msgId!!)!!.bigText)
        assertEquals(1, messages.unreadSystemCount())
        assertTrue(messages.markRead(SystemMessageItem(system)))
        assertEquals(0, messages.unreadSystemCount())
    }
}
