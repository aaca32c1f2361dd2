package repositories

import app.network.DataStoreHolder
import app.network.StoreType
import backend.StandInServerTest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import models.UserInfoStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner

/** The session jobs, through the UserRepository that MainApplication's Koin start builds. */
@RunWith(RobolectricTestRunner::class)
class UserRepositoryTest : StandInServerTest() {
    private fun storedUser() = runBlocking {
        (koin.get<DataStoreHolder>(named(StoreType.USER)).store.first() as UserInfoStore).userInfo
    }

    @Test
    fun loginStoresTheTokenAndLogoutClearsIt() = runBlocking {
        val user = login("passport-token")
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
        val user = login("passport-token")
        assertTrue(users.sendFeedback("more styles please"))
        assertEquals(listOf(user.userId to "more styles please"), server.feedback)
    }
}
