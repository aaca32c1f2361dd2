package com.sankuai.alvevex

import android.app.Dialog
import android.view.ViewGroup
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import repositories.AuthRepository

/**
 * The message tab from MainActivity: logged out it asks to log in; logged in, MessageScreen lists (through
 * the first commit's list body, ProfileScreenLambda case 2) the
 * stand-in's system messages, refreshes, and a message opened shows its detail and is marked read.
 */
@RunWith(RobolectricTestRunner::class)
class MessageTabTest : backend.StandInServerTest() {
    @Test
    fun loggedOutAsksToLogInThenListsRefreshesAndOpens() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        // Agreeing to the consent dialog comes first, as on every start.
        click(waitFor { ShadowDialog.getLatestDialog() as Dialog? }.window!!.decorView, "同意")
        click(content, "message")
        // Logged out, the tab asks for a login.
        waitFor { find(content, "登录后可查看消息") }
        server.broadcast("Welcome", "Welcome to the brush studio")
        server.broadcast("Styles", "New styles are out for the season")
        runBlocking { login("reader") }
        // Both messages are shown and the login prompt is gone: the tab followed the login without
        // being reopened.
        waitFor { find(content, "Welcome")?.let { find(content, "Styles") }?.takeIf { find(content, "登录后可查看消息") == null } }
        server.broadcast("Third", "A third message arrives")
        // The third message appears only after a refresh.
        click(content, "onRefresh")
        waitFor { find(content, "Third") }
        val repository = koin.get<AuthRepository>()
        // The list marks read up to the last message it shows (PagingEffect): Third and Styles stay unread.
        waitFor { runBlocking { repository.unreadSystemCount() }.takeIf { it == 2 } }
        click(content, "Styles")
        waitFor { find(content, "New styles are out for the season") }
        // Opening Styles marks it read: 2 becomes 1.
        waitFor { runBlocking { repository.unreadSystemCount() }.takeIf { it == 1 } }
    }
}
