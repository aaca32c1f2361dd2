package repositories

import backend.ApiStandInServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The message centre: list the user's messages and mark them read. */
@RunWith(RobolectricTestRunner::class)
class AuthRepositoryTest {
    private val server = ApiStandInServer().also { System.setProperty("alvevex.api.url", it.url) }

    @After
    fun stop() {
        stopKoin()
        server.close()
    }

    @Test
    fun listMessagesAndMarkThemRead() = runBlocking {
        val koin = GlobalContext.get()
        val users = koin.get<UserRepository>()
        val messages = koin.get<AuthRepository>()
        users.login("author")
        val author = (users.loginState.value as Authorized).userInfo.userId
        users.logOut()
        users.login("fan")
        val fan = (users.loginState.value as Authorized).userInfo.userId
        messages.followUser(author.toString())
        server.broadcast("Welcome", "New styles are out")
        users.logOut()
        users.login("author")

        val social = messages.socialMessages(1, 20).single()
        assertEquals(fan.toString(), social.fromUserId)
        assertTrue(messages.markRead(SocialMessageItem(social)))
        assertEquals(0, server.unreadMail(author))

        val system = messages.systemMessages(1, 20).single()
        assertEquals("Welcome", system.title)
        assertEquals(1, messages.unreadSystemCount())
        assertTrue(messages.markRead(SystemMessageItem(system)))
        assertEquals(0, messages.unreadSystemCount())
    }
}
