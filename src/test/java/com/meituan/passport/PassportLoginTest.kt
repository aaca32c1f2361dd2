package com.meituan.passport

import com.meituan.passport.pojo.User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import rx.observers.TestSubscriber

/** The passport SDK as the app starts it, and the user a login leaves. */
@RunWith(RobolectricTestRunner::class)
class PassportLoginTest {
    /**
     * Each test's application start starts Koin, so it is stopped after every test; otherwise the
     * next test's start would fail to register again.
     */
    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    @Test
    fun appStartSetsUpTheLoginSdk() {
        assertEquals("YOUR_JOIN_KEY", PassportConfig.getInstance().joinKey)
        assertTrue(com.meituan.passport.plugins.PassportPlugins.getInstance().pluginHook.get()
            is com.meituan.passport.plugins.DefaultPluginHook)
        // The join key on PassportConfig is also written to shared storage under
        // "Channel.Account.JoinKey".
        assertEquals("YOUR_JOIN_KEY", com.dianping.titans.utils.StorageUtil.getSharedValue(RuntimeEnvironment.getApplication(), "Channel.Account.JoinKey"))
        assertEquals(1, (com.meituan.android.yoda.plugins.YodaPlugins.INSTANCE.passportPlugin.get() as com.meituan.android.yoda.plugins.YodaPlugin).netEnv)
    }

    @Test
    fun loginSuccessStoresTheUserAndTellsTheListeners() {
        // A var, because the test drops the singleton and fetches a new one below.
        var center = UserCenter.getInstance(RuntimeEnvironment.getApplication())
        val events = TestSubscriber<UserCenter.LoginEvent>()
        center.loginEventObservable().subscribe(events)
        center.loginSuccess(User().apply { id = 42; token = "token-42" }, 200, 200)
        // single() fails if the login emitted no event or more than one.
        assertEquals(UserCenter.LoginEventType.login, events.onNextEvents.single().type)
        assertTrue(center.isLogin)
        assertEquals(42L, center.userId)
        // The user is stored: a new start of the passport SDK reads it back.
        UserCenterState.userCenterInstance = null
        center = UserCenter.getInstance(RuntimeEnvironment.getApplication())
        assertEquals("token-42", center.user.token)
    }
}
