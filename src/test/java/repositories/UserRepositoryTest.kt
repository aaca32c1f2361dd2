package repositories

import app.network.DataStoreHolder
import backend.ApiStandInServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import models.UserInfoStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The session jobs, through the UserRepository that MainApplication's Koin start builds. */
@RunWith(RobolectricTestRunner::class)
class UserRepositoryTest {
    private lateinit var server: ApiStandInServer

    @Before
    fun startServer() {
        server = ApiStandInServer()
        System.setProperty("alvevex.api.url", server.url)
    }

    @After
    fun stop() {
        stopKoin()
        server.close()
    }

    private val users get() = GlobalContext.get().get<UserRepository>()
    private fun storedUser() = runBlocking {
        (GlobalContext.get().get<DataStoreHolder>().store.first() as UserInfoStore).userInfo
    }

    @Test
    fun loginStoresTheTokenAndLogoutClearsIt() = runBlocking {
        users.login("passport-token")
        val user = (users.loginState.value as Authorized).userInfo
        assertEquals(user.token, storedUser()?.token)
        assertTrue(users.logOut())
        assertEquals(LoggedOutState, users.loginState.value)
        assertNull(storedUser())
        // The old token no longer opens the session on the server.
        users.sendFeedback("after logout")
        assertTrue(server.feedback.isEmpty())
    }

    @Test
    fun feedbackIsSentWithTheUsersToken() = runBlocking {
        users.login("passport-token")
        val user = (users.loginState.value as Authorized).userInfo
        assertTrue(users.sendFeedback("more styles please"))
        assertEquals(listOf(user.userId to "more styles please"), server.feedback)
    }
}
