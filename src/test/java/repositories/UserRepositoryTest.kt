package repositories

import androidx.compose.material3.r2
import androidx.compose.runtime.U
import app.network.DataStoreHolder
import app.network.StoreType
import backend.StandInServerTest
import compose.LaunchedEffectAction
import kotlinx.coroutines.Dispatchers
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

/**
 * The session jobs through the screens' actions (LaunchedEffectAction: 0 the feedback form's
 * submit, else the account page's log-out), on the UserRepository MainApplication's Koin start builds.
 */
@RunWith(RobolectricTestRunner::class)
class UserRepositoryTest : StandInServerTest() {
    /**
     * Reads the persisted user straight from the USER DataStore. It is null once logged out.
     */
    private fun storedUser() = runBlocking {
        (koin.get<DataStoreHolder>(named(StoreType.USER)).store.first() as UserInfoStore).userInfo
    }

    /** Clicks the screen's button for [classId] with [input] typed; the snackbar message it shows. */
    private fun click(classId: Int, input: Any?): String {
        var done = false
        val snackbar = r2()
        // Loading starts false and must be false again after the action.
        val loading = androidx.compose.runtime.d.N(false, U.f)
        // The action runs on the IO dispatcher. The done callback and the snackbar's message mark
        // its end.
        LaunchedEffectAction(kotlinx.coroutines.C.of(Dispatchers.IO), users, { done = true },
            snackbar, loading, androidx.compose.runtime.d.N(input, U.f), classId).invoke()
        // Waits until the snackbar has a message, so the checks after it see the finished action.
        val message = awaitMain { snackbar.b }
        assertEquals(false, loading.value)
        assertTrue(done)
        return message
    }

    @Test
    fun loginStoresTheTokenAndLogoutClearsIt() {
        val user = runBlocking { login("passport-token") }
        assertEquals(user.token, storedUser()?.token)
        // Log-out takes true as its input.
        assertEquals("账号注销成功", click(1, true))
        assertEquals(LoggedOutState, users.loginState.value)
        assertNull(storedUser())
        // The old token no longer opens the session on the server.
        runBlocking { users.sendFeedback("after logout") }
        assertTrue(server.feedback.isEmpty())
    }

    @Test
    fun feedbackIsSentWithTheUsersToken() {
        val user = runBlocking { login("passport-token") }
        assertEquals("提交成功", click(0, "more styles please"))
        assertEquals(listOf(user.userId to "more styles please"), server.feedback)
    }
}
