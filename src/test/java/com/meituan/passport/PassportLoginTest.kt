package com.meituan.passport

import com.meituan.passport.pojo.User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import rx.Observable
import utils.passport.LoginEventHandler
import utils.passport.RxEventHub
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

/**
 * A waiting login listens, as the app's login does, to the passport's login events and to the
 * test-login hub, and resumes with the token of whichever answers first.
 */
@RunWith(RobolectricTestRunner::class)
class PassportLoginTest {
    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    private fun awaitLogin(results: MutableList<Any?>) {
        val center = UserCenter.getInstance(RuntimeEnvironment.getApplication())
        val cont = object : Continuation<String?> {
            override val context = EmptyCoroutineContext
            override fun resumeWith(result: Result<String?>) { results.add(result.getOrNull()) }
        }
        Observable.amb(listOf(center.loginEventObservable(), RxEventHub.instance.asObservable()))
            .take(1).subscribe(LoginEventHandler(kotlin.coroutines.k(cont)))
    }

    @Test
    fun appStartSetsUpTheLoginSdk() {
        assertEquals("YOUR_JOIN_KEY", PassportConfig.getInstance().joinKey)
        assertTrue(com.meituan.passport.plugins.PassportPlugins.getInstance().pluginHook.get()
            is com.meituan.passport.plugins.DefaultPluginHook)
        org.robolectric.Robolectric.buildActivity(android.app.Activity::class.java).setup()
        assertTrue(com.meituan.passport.utils.PassportActivityCallbacks.instance.started)
    }

    @Test
    fun loginSuccessStoresTheUserAndResumesTheWaitingLogin() {
        val results = mutableListOf<Any?>()
        awaitLogin(results)
        val user = User().apply { id = 42; token = "token-42" }
        var center = UserCenter.getInstance(RuntimeEnvironment.getApplication())
        center.loginSuccess(user, 200, 200)
        assertEquals(listOf<Any?>("token-42"), results)
        assertTrue(center.isLogin)
        assertEquals(42L, center.userId)
        // The user is stored: a new start of the passport SDK reads it back.
        UserCenterState.userCenterInstance = null
        center = UserCenter.getInstance(RuntimeEnvironment.getApplication())
        assertEquals("token-42", center.user.token)
        // A later event reaches no one: the waiting login took only the first.
        center.loginSuccess(User().apply { token = "other" })
        assertEquals(1, results.size)
    }

    @Test
    fun theTestLoginGivesTheWaitingLoginTheConfiguredToken() {
        // The app's config arrives from Horn as the start-up's listener receives it.
        utils.horn.HornConfigCallback().onChanged(true,
            "{\"androidTestLoginPhoneNumber\":\"13800000000\",\"androidTestLoginToken\":\"test-token\"}")
        val app = RuntimeEnvironment.getApplication()
        val button = com.meituan.passport.view.PassportButton(app)
        val phone = com.meituan.passport.view.PassportEditText(app)
        phone.addTextChangedListener(utils.passport.PhoneNumberWatcher(button, phone))
        phone.setText("13800000000")
        assertTrue(!button.isEnabled && phone.hasFocus())

        val results = mutableListOf<Any?>()
        awaitLogin(results)
        val code = android.widget.EditText(app).apply { setText("1234") }
        utils.passport.LoginClickAction("13800000000", phone.text, "1234", code, utils.passport.PhoneLoginFragment())
            .onClick(button)
        assertEquals(listOf<Any?>("test-token"), results)
    }
}
