package com.meituan.passport.login.fragment

import com.meituan.passport.LoginActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The login screen opens on the SMS-code page, whose switch leaves for the password page; the
 * toolbar's close button leaves the login.
 */
@RunWith(RobolectricTestRunner::class)
class LoginPagesTest {
    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    @Test
    fun smsPageSwitchesToPasswordPage() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val sms = activity.supportFragmentManager.fragments.last() as DynamicAccountLoginFragment
        sms.switchView.performClick()
        val password = activity.supportFragmentManager.fragments.last() as AccountLoginFragment
        assertTrue(password.phoneInputView.isShown)
    }

    @Test
    fun toolbarCloseLeavesLogin() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertTrue(activity.toolbar.menuView.isShown)
        activity.toolbar.navigationButton.performClick()
        assertTrue(activity.isFinishing)
    }
}
