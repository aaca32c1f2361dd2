package unnamed

import backend.StandInServerTest
import com.meituan.passport.UserCenter
import com.meituan.passport.pojo.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repositories.Authorized
import utils.passport.PassportLoginActivity
import utils.passport.RxEventHub

/**
 * The app's login: it opens the login screen, waits for the passport's login (or the test login),
 * then opens the app server's session with the token it got.
 */
@RunWith(RobolectricTestRunner::class)
class LoginAwaitTest : StandInServerTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    private fun awaitLogin(signIn: () -> Unit): String {
        // The login wait uses the app's event hub and the same user repository the test reads.
        val awaitLogin = LoginAwaitLambda(koin.get<RxEventHub>(), io.ktor.http.cio.a.of(Dispatchers.IO), users)
        // Unconfined runs the coroutine on this thread up to its first suspension, so the login
        // activity is already started when the next line checks.
        GlobalScope.launch(Dispatchers.Unconfined) { awaitLogin() }
        assertEquals(PassportLoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        signIn()
        val user = awaitMain { (users.loginState.value as? Authorized)?.userInfo }
        // Returns the passport token the server's session was opened with, found by the logged-in
        // user's id.
        return server.accounts.single { it.userId == user.userId }.passportToken
    }

    @Test
    fun passportLoginLogsTheAppIn() {
        assertEquals("passport-token", awaitLogin {
            // The passport's success callback, carrying the token the session must be opened with.
            UserCenter.getInstance(app).loginSuccess(User().apply { id = 7; token = "passport-token" })
        })
    }

    @Test
    fun theTestLoginLogsTheAppInWithTheConfiguredToken() {
        // The app's config arrives from Horn as the start-up's listener receives it.
        utils.horn.HornConfigCallback().onChanged(true,
            "{\"androidTestLoginPhoneNumber\":\"13800000000\",\"androidTestLoginToken\":\"test-token\"}")
        val button = com.meituan.passport.view.PassportButton(app)
        val phone = com.meituan.passport.view.PassportEditText(app)
        phone.addTextChangedListener(utils.passport.PhoneNumberWatcher(button, phone))
        // After the number is typed, the watcher leaves the button disabled and the focus on the
        // phone field.
        phone.setText("13800000000")
        assertTrue(!button.isEnabled && phone.hasFocus())
        // With the configured test number and this code, the session opens with the configured
        // token.
        val code = android.widget.EditText(app).apply { setText("1234") }
        assertEquals("test-token", awaitLogin {
            utils.passport.LoginClickAction("13800000000", phone.text, "1234", code, utils.passport.PhoneLoginFragment())
                .onClick(button)
        })
    }
}
