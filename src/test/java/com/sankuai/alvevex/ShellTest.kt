package com.sankuai.alvevex

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import utils.passport.PassportLoginActivity

/**
 * MainActivity's shell against the API stand-in: the consent dialog comes first; accepting it shows
 * the main tabs, which switch; the mine tab's login opens the login page; Settings and About open
 * from the mine tab and close with back; the
 * gallery tab loads its feed, and a topic in its header opens the topic page.
 */
@RunWith(RobolectricTestRunner::class)
class ShellTest : backend.StandInServerTest() {

    @Test
    fun consentThenTabsSettingsAboutAndBack() {
        // Added before MainActivity starts, so the gallery header's topic list has it when the
        // header loads.
        server.addTopic("TopicOne", "DescOne")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        // The consent state is read from the user store off the main thread.
        val dialog = waitFor { ShadowDialog.getLatestDialog() as Dialog? }
        // The button is found in the dialog's window; the tabs below show only after it is
        // accepted.
        click(dialog.window!!.decorView, "同意")
        for (tab in listOf("home", "gallery", "message", "mine")) waitFor { find(content, tab) }
        assertFalse(dialog.isShowing)
        // Switching tabs: the mine tab is clicked; its screen shows above the bar, which stays.
        click(content, "mine")
        // Two views read "mine" once its screen shows: the bar's tab and the screen above it.
        waitFor { if (count(content, "mine") == 2) true else null }
        assertNotNull(find(content, "gallery"))
        // The mine page's content (MinePageContent) asks a logged-out user to log in: its login marks
        // a login awaited, and the main screen opens the login page.
        click(content, "onLogin")
        // Intents for other pages are taken off the queue and dropped until the login page's
        // intent comes.
        waitFor { shadowOf(activity.application).nextStartedActivity?.takeIf { it.component?.className == PassportLoginActivity::class.java.name } }
        // The mine screen's settings action opens Settings, which opens About; the back press
        // (the nav host's back handler) and Settings' own back (popBackStack) return.
        click(content, "onCreateAction")
        waitFor { find(content, "设置") }
        click(content, "关于妙刷")
        // Settings has a row with About's title, so the title alone would match at once. "AlveVex"
        // marks About's own page.
        waitFor { find(content, "关于妙刷")?.let { find(content, "AlveVex") } }
        @Suppress("DEPRECATION") activity.onBackPressed()
        // Back is done only when Settings shows again and About's text is gone.
        waitFor { find(content, "设置")?.takeIf { find(content, "AlveVex") == null } }
        click(content, "Back")
        // Settings' own Back returns to the mine screen, where "mine" shows twice again.
        waitFor { if (count(content, "mine") == 2) true else null }
        // The gallery tab loads the current tab's feed (empty on the stand-in); its tab row switches.
        click(content, "gallery")
        // Both the selected tab's label and the empty-feed text must show.
        waitFor { find(content, "[NEWEST]")?.let { find(content, "暂无数据") } }
        click(content, "HOTTEST")
        waitFor { find(content, "[HOTTEST]") }
        // The gallery header lists the topics; one opens the topic route (TopicDetail), its page.
        click(content, "TopicOne")
        // The topic page is known by its header text together with the description added at the
        // start.
        waitFor { find(content, "预约开奖")?.let { find(content, "DescOne") } }
    }
}
