package com.sankuai.alvevex

import android.app.Dialog
import android.os.Looper
import android.view.ViewGroup
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import repositories.Authorized

/**
 * From MainActivity, logged in: Settings' account-cancel row opens its page (DeregisterRoute:
 * UiBlockLambda kind 0) and back returns; after its countdown, confirming cancels the account on
 * the stand-in (user/logOut ends the session) and logs the app out. The message tab opens the
 * system message list (SystemMessageListRoute: UiBlockLambda kind 5) with the stand-in's messages.
 * Settings' complaint row opens its form (ComplaintRoute: ComposeContentLambda3 kind 0), whose
 * required description is sent to the stand-in's feedback.
 */
@RunWith(RobolectricTestRunner::class)
class AccountPagesTest : backend.StandInServerTest() {
    private fun start(): ViewGroup {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        // The consent dialog comes up after the activity. Agreeing to it is needed before the
        // pages respond.
        click(waitFor { ShadowDialog.getLatestDialog() as Dialog? }.window!!.decorView, "同意")
        return content
    }

    /**
     * Kept so the test can check after the cancel that the server refuses this token.
     */
    private var token = ""

    /** Logged in, Settings from the mine tab. */
    private fun settings(): ViewGroup {
        val content = start()
        // !! fails the test if the login gives no token.
        token = runBlocking { login("reader") }.token!!
        click(content, "mine")
        click(content, "onCreateAction")
        waitFor { find(content, "设置") }
        return content
    }

    /**
     * Texts of all TextViews, depth-first, so neighbouring entries follow the layout order.
     */
    private fun texts(v: android.view.View): List<String> =
        if (v is android.widget.TextView) listOf(v.text.toString()) else if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList()


    @Test
    fun settingsAccountCancelRowOpensItsPageAndConfirmLogsOut() {
        val content = settings()
        click(content, "注销账号")
        waitFor { find(content, "您正在注销妙刷账号，此操作不可逆。") }
        click(content, "Back")
        // takeIf gives null until Settings is shown and the cancel page is gone, so waitFor keeps
        // polling.
        waitFor { find(content, "设置")?.takeIf { find(content, "您正在注销妙刷账号，此操作不可逆。") == null } }
        click(content, "注销账号")
        // The button's label carries the countdown, which starts at 5.
        waitFor { find(content, "下一步 (5)") }
        // The confirm button is enabled once its five-second countdown ends.
        repeat(6) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        click(content, "下一步")
        // Only a dialog with the confirm text is taken; the consent dialog from start() is
        // skipped.
        val dialog = waitFor { (ShadowDialog.getLatestDialog() as Dialog?)?.takeIf { find(it.window!!.decorView, "确认要注销账号吗，注销后将不可恢复") != null } }
        click(dialog.window!!.decorView, "确认")
        // The flow pauses briefly before it goes back (AccountCancelFlow).
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); Thread.sleep(100) }
        waitFor { (users.loginState.value !is Authorized).takeIf { it } }
        waitFor { find(content, "设置") }
        // The stand-in ended the session: the account's token is refused.
        val check = java.net.URL(server.url + "/user/recommendKol").openConnection() as java.net.HttpURLConnection
        check.setRequestProperty("Authorization", "Bearer " + token)
        // 401: the server no longer accepts the token.
        assertEquals(401, check.responseCode)
    }

    @Test
    fun settingsComplaintRowOpensTheFormAndSubmitsTheDescription() {
        val content = settings()
        click(content, "举报投诉")
        waitFor { find(content, "举报描述（必填）*") }
        // The description is required: with none, submitting sends nothing.
        click(content, "提交")
        // Five rounds of 100 ms give any send time to reach the server before checking that none
        // came.
        repeat(5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) }
        assertEquals(0, server.feedback.size)
        val field = waitFor { findView(content) { it is android.widget.EditText } as android.widget.EditText? }
        field.setText("The brush preview freezes")
        click(content, "提交")
        waitFor { server.feedback.singleOrNull() }
        // Each feedback entry is a pair whose second part is the description.
        assertEquals("The brush preview freezes", server.feedback.single().second)
        // Once sent, the form goes back to Settings.
        waitFor { find(content, "设置")?.takeIf { find(content, "举报描述（必填）*") == null } }
    }

    @Test
    fun systemMessageListOpensAMessage() {
        val content = start()
        server.broadcast("Welcome", "Welcome to the brush studio")
        server.broadcast("Styles", "New styles are out for the season")
        runBlocking { login("reader") }
        click(content, "message")
        // The message tab's system messages entry (NavigationClickAction 2) opens the list route.
        click(content, "onNavigateBack")
        waitFor { find(content, "没有更多了") }
        // Each row (the first commit's ComposeRouteLambda case 2) shows its message's title, short text and time (month-day hour:minute).
        val shown = texts(content)
        // Short texts are the first 20 characters: "New styles are out f" is 20 characters of its
        // message.
        for ((title, text) in listOf("Styles" to "New styles are out f", "Welcome" to "Welcome to the brush")) {
            val row = shown.indexOf(title)
            assertEquals(text, shown[row + 1])
            // Below the short text comes the time, as MM-dd HH:mm.
            assertTrue(shown[row + 2].matches(Regex("\\d\\d-\\d\\d \\d\\d:\\d\\d")))
        }
        // Newest first: Styles was broadcast after Welcome and shows above it.
        assertTrue(shown.indexOf("Styles") < shown.indexOf("Welcome"))
        // A row opens the message (NavigationActions' message kind): its detail, marked read.
        val unread = runBlocking { koin.get<repositories.AuthRepository>().unreadSystemCount() }
        // The row's "open" button is the message's click (its "action" is the link, empty here).
        click(content, "open")
        waitFor { find(content, "New styles are out for the season") }
        // Marking read is asynchronous, so the count is polled until it drops by one.
        waitFor { runBlocking { koin.get<repositories.AuthRepository>().unreadSystemCount() }.takeIf { it == unread - 1 } }
    }
}
