package com.sankuai.alvevex

import android.app.Dialog
import android.view.ViewGroup
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import repositories.Authorized
import repositories.UserRepository

/**
 * Settings from MainActivity's mine tab: its title and rows (ProfileScreenLambda's settings body
 * inside BottomShadowLambda's); the link rows open their pages through the platform's url handler,
 * logged out its button opens the login page, logged in it logs out. About and back: ShellTest.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTest : backend.StandInServerTest() {
    @Test
    fun titleAndLinkRows() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val content = settings(activity)
        val app = shadowOf(activity.application)
        for ((row, url) in listOf(
            "用户协议" to "https://online.brush-studio.example/protocol/service",
            "隐私政策" to "https://online.brush-studio.example/protocol/privacy",
            "兑换券" to "https://shop.example/coupon?platform=android&token=",
            "用户交流群" to "https://online.brush-studio.example/discuss?platform=android",
        )) {
            click(content, row)
            assertEquals(url, waitFor { app.nextStartedActivity }.dataString)
        }
        // Logged out, the account rows are left out and its button logs in (the login page opens).
        check(find(content, "注销账号") == null && find(content, "退出登录") == null)
        click(content, "登录")
        waitFor { app.nextStartedActivity?.takeIf { it.component?.className == utils.passport.PassportLoginActivity::class.java.name } }
    }

    @Test
    fun loggedInItShowsTheAccountRowsAndLogsOut() {
        runBlocking { login("author") }
        val content = settings(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        for (text in listOf("妙刷", "举报投诉", "注销账号")) waitFor { find(content, text) }
        click(content, "退出登录")
        waitFor { find(content, "登录")?.takeIf { find(content, "注销账号") == null } }
        assertFalse(koin.get<UserRepository>().loginState.value is Authorized)
    }

    @Test
    fun loggedInTheCouponLinkCarriesTheLoginToken() {
        val token = runBlocking { login("author") }.token
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        click(settings(activity), "兑换券")
        assertEquals("https://shop.example/coupon?platform=android&token=$token",
            waitFor { shadowOf(activity.application).nextStartedActivity }.dataString)
    }

    /** Accepts the consent dialog and opens Settings from the mine tab. */
    private fun settings(activity: MainActivity): ViewGroup {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        click(waitFor { ShadowDialog.getLatestDialog() as Dialog? }.window!!.decorView, "同意")
        click(content, "mine")
        click(content, "onCreateAction")
        waitFor { find(content, "设置") }
        return content
    }
}
