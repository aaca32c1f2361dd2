package com.meituan.passport.login.fragment

import android.os.Looper
import android.view.View
import com.meituan.passport.LoginActivity
import com.meituan.passport.UserCenter
import com.meituan.passport.UserCenterState
import com.sankuai.gn.android.intermedia.ResourceIds
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.PassportServer

/**
 * The login screen opens on the SMS login's number page, whose other-ways button leaves for the
 * password page; the number page asks the passport server (its stand-in) for a code once the terms
 * are agreed to (MobileClickAction 0; else it asks for consent), and the code
 * page logs in with it, or asks the server which other ways the number has and leaves for them
 * (DynamicAccountClickListener 1), or leaves for the account login (0). A new number on the password
 * page empties the password (InputTextWatcher 0). The toolbar's close button leaves the login. The
 * pages' lifecycle goes to the passport log (YodaFragmentCallbacks 1).
 */
@RunWith(RobolectricTestRunner::class)
class LoginPagesTest {
    private val mobile = "13800138000"
    private val server = PassportServer().also { System.setProperty("passport.server", it.url()) }

    @After
    fun stop() {
        server.close()
        System.clearProperty("passport.server")
        org.koin.core.context.stopKoin()
    }

    @Test
    fun smsPageSwitchesToPasswordPage() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val sms = activity.supportFragmentManager.fragments.last() as MobileIndexFragment
        sms.view!!.findViewById<View>(ResourceIds.passport_login_other)!!.performClick()
        val password = activity.supportFragmentManager.fragments.last() as AccountLoginFragment
        assertTrue(password.phoneInputView.isShown)
    }

    @Test
    fun passwordPageIsTheLoginTypeShown() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val sms = activity.supportFragmentManager.fragments.last() as MobileIndexFragment
        sms.view!!.findViewById<View>(ResourceIds.passport_login_other)!!.performClick()
        assertEquals(1, com.meituan.passport.PassportManager.getInstance().getLoginType())
    }

    @Test
    fun numberPageAsksForConsentBeforeTheCode() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val sms = activity.supportFragmentManager.fragments.last() as MobileIndexFragment
        sms.mobileInputView.mobileEditText.setText(mobile)
        sms.view!!.findViewById<View>(ResourceIds.passport_mobile_next)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请先阅读并同意协议", ShadowToast.getTextOfLatestToast())
        assertTrue(server.sent.isEmpty())
    }

    @Test
    fun smsCodeLoginLogsTheUserIn() {
        val page = codePage()
        page.verifyCodeView.codeInput.setText(server.sent.getValue(mobile))
        page.loginButton.performClick()
        waitFor { center().isLogin }
        UserCenterState.userCenterInstance = null // read back from storage, as a new start does
        assertEquals(server.users.getValue(mobile).getString("token"), center().user.token)
    }

    @Test
    fun loginSendsTheCodeTypedWhenTapped() {
        val page = codePage()
        page.verifyCodeView.codeInput.setText(server.sent.getValue(mobile))
        // The login's background work waits until the code is cleared (the page's clear button).
        val io = rx.schedulers.TestScheduler()
        rx.plugins.RxJavaHooks.setOnIOScheduler { io }
        try {
            page.loginButton.performClick()
        } finally {
            rx.plugins.RxJavaHooks.reset()
        }
        page.verifyCodeView.clearInput()
        io.triggerActions()
        // A uuid read kept on the held scheduler would keep a later login waiting.
        com.meituan.passport.plugins.DeviceUuidHolder.instance = null
        waitFor { center().isLogin }
    }

    @Test
    fun wrongCodeShowsTheServersRefusal() {
        val page = codePage()
        page.verifyCodeView.codeInput.setText("wrong")
        page.loginButton.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertFalse(center().isLogin)
    }

    @Test
    fun codePageLeavesForTheOtherWaysToLogIn() {
        server.users[mobile] = org.json.JSONObject().put("mobile", mobile)
        val page = codePage()
        page.otherLoginView.performClick()
        waitFor { page.activity!!.supportFragmentManager.fragments.last() is RecommendLoginFragment }
    }

    @Test
    fun codePageTellsWhenTheNumberHasNoOtherWays() {
        val page = codePage()
        page.otherLoginView.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "该手机号暂无其他登录方式" }
    }

    @Test
    fun codePageAccountLoginOpensThePasswordPage() {
        val page = codePage()
        page.accountLoginView.performClick()
        assertTrue(page.activity!!.supportFragmentManager.fragments.last() is AccountLoginFragment)
    }

    @Test
    fun passwordPageEmptiesThePasswordWhenTheNumberChanges() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val sms = activity.supportFragmentManager.fragments.last() as MobileIndexFragment
        sms.view!!.findViewById<View>(ResourceIds.passport_login_other)!!.performClick()
        val password = activity.supportFragmentManager.fragments.last() as AccountLoginFragment
        password.phoneInputView.mobileEditText.setText(mobile)
        password.passwordInput.setText("secret")
        password.phoneInputView.mobileEditText.setText("13900139000")
        assertEquals("", password.passwordInput.text.toString())
    }

    @Test
    fun loginPagesLifecycleGoesToThePassportLog() {
        Robolectric.buildActivity(LoginActivity::class.java).setup()
        val log = com.dianping.networklog.Logan.logFile(System.currentTimeMillis())
        waitFor { log.exists() && log.readText().let { it.contains("MobileIndexFragment") && it.contains("onFragmentViewCreated") } }
    }

    @Test
    fun toolbarHelpOpensTheHelpPage() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.toolbar.menuView.performClick()
        val help = shadowOf(activity).nextStartedActivity
        assertEquals("https://passport.example/useraccount/problem", help.data!!.getQueryParameter("url"))
        assertEquals(com.sankuai.magicbrush.knb.AlveVexKnbActivity::class.java.name,
            activity.packageManager.resolveActivity(help, 0)!!.activityInfo.name)
    }

    @Test
    fun toolbarCloseLeavesLogin() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertTrue(activity.toolbar.menuView.isShown)
        activity.toolbar.navigationButton.performClick()
        assertTrue(activity.isFinishing)
    }

    /** Types the number on the number page, agrees to the terms and asks for the code. */
    private fun codePage(): DynamicAccountLoginFragment {
        // The storage lives once per JVM: a user an earlier test logged in is read back otherwise.
        com.meituan.android.cipstorage.CIPStorageCenter.instance(RuntimeEnvironment.getApplication(), "passport_sso", 2)
            .remove("KEY_PASSPORT_USER")
        UserCenterState.userCenterInstance = null
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val sms = activity.supportFragmentManager.fragments.last() as MobileIndexFragment
        sms.mobileInputView.mobileEditText.setText(mobile)
        sms.agreementCheckBox.performClick()
        sms.view!!.findViewById<View>(ResourceIds.passport_mobile_next)!!.performClick()
        waitFor { activity.supportFragmentManager.fragments.last() is DynamicAccountLoginFragment }
        return activity.supportFragmentManager.fragments.last() as DynamicAccountLoginFragment
    }

    private fun center() = UserCenter.getInstance(RuntimeEnvironment.getApplication())

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
