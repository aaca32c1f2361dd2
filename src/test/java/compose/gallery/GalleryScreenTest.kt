package compose.gallery

import android.app.Dialog
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.material3.pulltorefresh.PullLayout
import com.sankuai.alvevex.MainActivity
import io.ktor.client.HttpClient
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import com.sankuai.alvevex.click
import com.sankuai.alvevex.count
import com.sankuai.alvevex.find
import com.sankuai.alvevex.findView
import com.sankuai.alvevex.poster
import com.sankuai.alvevex.waitFor
import com.sankuai.alvevex.waitForWork
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The gallery tab and the author page, from MainActivity against the API stand-in holding the works
 * an author published: the tab row and a tab's works with their authors, loading again on a tab
 * switch and on a pull, the next page at the end of the list, the empty placeholder, a work's cell
 * opening the work (its pager's page), on a wide screen the chosen work in the detail pane, its
 * author's page with follow and unfollow, and a feature's page with the works made with it.
 */
@RunWith(RobolectricTestRunner::class)
class GalleryScreenTest : backend.StandInServerTest() {

    @Test
    fun tabRowAndTheSelectedTabsWorksWithTheirAuthors() {
        publish(2)
        val content = openGallery()
        // The current tab is marked (bracketed) by the row; the gallery opens on NEWEST.
        waitFor { find(content, "[NEWEST]") }
        // Each tab shows in the row either by its plain name or, when current, bracketed.
        for (tab in GalleryTab.entries) assertNotNull(find(content, tab.name) ?: find(content, "[${tab.name}]"))
        click(content, GalleryTab.NEW_LAUNCH.name)
        // Waiting on both the bracket and the cell count makes sure the new tab's list has loaded,
        // not just the row.
        waitFor { find(content, "[NEW_LAUNCH]")?.takeIf { count(content, "onOpen") == 2 } }
        for (task in server.tasks) assertNotNull(find(content, task.id.toString()))
        // Both works belong to one author, so the nickname shows once per cell.
        assertEquals(2, count(content, server.tasks.first().owner.nickName))
    }

    @Test
    fun switchingTabAndPullingToRefreshLoadAgain() {
        publish(3)
        // Works 1 and 2 leave the gallery before the first load, so NEW_LAUNCH starts with a
        // single cell.
        inGallery(1, 2, shown = false)
        val content = openGallery()
        click(content, GalleryTab.NEW_LAUNCH.name)
        waitFor { if (count(content, "onOpen") == 1) true else null }
        // Another tab loads its own list: what the stand-in holds now.
        inGallery(1, shown = true)
        click(content, GalleryTab.RECOMMENDATION.name)
        waitFor { find(content, "[RECOMMENDATION]")?.takeIf { count(content, "onOpen") == 2 } }
        // A pull on the list loads it again.
        inGallery(2, shown = true)
        // waitFor returns the PullLayout once it is composed, and the pull is sent to it.
        pull(waitFor { findView(content) { it is PullLayout } })
        waitFor { if (count(content, "onOpen") == 3) true else null }
    }

    @Test
    fun theEndOfTheListLoadsTheNextPage() {
        // The first load asks for three pages of 20; the list's end asks for the next page.
        publish(61)
        val content = openGallery()
        click(content, GalleryTab.NEW_LAUNCH.name)
        // 61 works are more than three pages of 20 (60), so more than 60 cells means the next page
        // was asked for.
        waitFor { if (count(content, "onOpen") > 60) true else null }
    }

    @Test
    fun anEmptyTabShowsThePlaceholder() {
        val content = openGallery()
        click(content, GalleryTab.NEW_LAUNCH.name)
        waitFor { find(content, "[NEW_LAUNCH]")?.let { find(content, "暂无数据") } }
        // With nothing published there are no cells, only the placeholder.
        assertEquals(0, count(content, "onOpen"))
    }

    @Test
    fun likingAWorkMarksItLikedAndPlaysTheAnimationAFailedLikePlaysNothing() {
        publish(2)
        val content = openGallery()
        click(content, GalleryTab.NEW_LAUNCH.name)
        waitFor { if (count(content, "onLike") == 2) true else null }
        // The newest work first: its like is taken and the animation plays.
        click(content, "onLike")
        waitFor { find(content, "likeAnimation") }
        val fan = server.accounts.last()
        // The fan is the last account to log in (see publish).
        assertTrue(fan.userId in server.tasks.last().likes)
        // The other work leaves the gallery: the stand-in refuses its like, and nothing more plays.
        inGallery(0, shown = false)
        (likeButtons(content)[1].parent as View).performClick()
        // The sleep gives the refused like time to come back; a single animation means the second
        // like played nothing.
        Thread.sleep(500)
        waitFor { content.takeIf { count(it, "likeAnimation") == 1 } }
        assertTrue(server.tasks.first().likes.isEmpty())
    }

    /**
     * Every TextView reading "onLike", depth first in child order, so the list follows the cells'
     * order.
     */
    private fun likeButtons(view: View): List<View> =
        (if (view is TextView && view.text.toString() == "onLike") listOf(view) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { likeButtons(view.getChildAt(it)) } else emptyList())

    @Test
    fun aWorksCellOpensTheWork() {
        publish(2)
        val content = openGallery()
        click(content, GalleryTab.NEW_LAUNCH.name)
        waitFor { if (count(content, "onOpen") == 2) true else null }
        click(content, "onOpen")
        // The newest work opens: the work pager's page (GalleryPagerPage, the work's screen with its poster), and the next page its neighbour.
        val (opened, neighbour) = server.tasks.sortedByDescending { it.id }.map { poster(it.id) }
        val pager = waitForWork { findView(content) { it.tag is androidx.compose.foundation.pager.d && find(it, opened) != null } }
        val pagerState = pager.tag as androidx.compose.foundation.pager.d
        pagerState.f(pagerState.i() + 1, null)
        // The neighbour's poster has to show inside the same pager view.
        waitFor { find(pager, neighbour) }
    }

    @Test
    @Config(qualifiers = "w900dp-h1000dp")
    fun onAWideScreenTheChosenWorkShowsInTheDetailPaneAndItsCloseClearsIt() {
        publish(1)
        val content = openGallery()
        click(content, GalleryTab.NEW_LAUNCH.name)
        // Before any work is chosen, the detail pane shows its placeholder.
        waitFor { find(content, "请先选中一个画廊作品") }
        click(content, "onOpen")
        // The detail pane (TopicPaneContent) shows the work's screen beside the list, and the gallery's tab row stays (no work route opens).
        val poster = poster(server.tasks.single().id)
        waitFor { find(content, poster)?.takeIf { find(content, "请先选中一个画廊作品") == null } }
        assertNotNull(find(content, "[NEW_LAUNCH]"))
        // Closing the pane brings the placeholder back and removes the poster.
        click(content, "Back")
        waitFor { find(content, "请先选中一个画廊作品")?.takeIf { find(content, poster) == null } }
    }

    @Test
    fun theAuthorsPageShowsTheHeaderAndItsWorksFollowsThenUnfollowsAndACellOpensItsWork() {
        // The fan runs the app, and author is the owner of both works.
        val (content, author) = twoWorksOfAnAuthorOn(GalleryTab.NEW_LAUNCH)
        waitFor { if (count(content, "onAuthor") == 2) true else null }
        click(content, "onAuthor")
        // The header: the author's name and the follow button (the gallery's tab row gone); under it the pager's grid of public works.
        waitFor { find(content, "关注")?.takeIf { find(content, author.nickName) != null && find(content, "[NEW_LAUNCH]") == null } }
        assertNotNull(find(content, "+"))
        // The author's works show in the works page's grid (the first commit's cells), and a cell opens its work's page.
        waitFor { content.takeIf { view -> server.tasks.all { find(view, it.id.toString()) != null } } }
        // The empty-works text must not show for an author who has works.
        assertEquals(null, find(content, "还没有创作作品"))
        click(content, "关注")
        waitFor { find(content, "已关注") }
        // The fan is any account other than the author; a follow is stored as (fan id, author id).
        val fan = server.accounts.first { it !== author }
        assertTrue(fan.userId to author.userId in server.follows)
        click(content, "已关注")
        waitFor { find(content, "关注")?.takeIf { find(content, "已关注") == null } }
        // Unfollowing removes the only pair.
        assertTrue(server.follows.isEmpty())
        // The first cell (the newest work) opens the work's route: its screen, the work's poster by its author.
        click(content, "onOpen")
        val opened = poster(server.tasks.maxBy { it.id }.id)
        waitForWork { find(content, opened)?.takeIf { find(content, "关注") == null && find(content, author.nickName) != null } }
    }

    @Test
    fun theAuthorsPageListsEachOfMoreThanThreePagesOfWorksOnce() {
        // 61 works need four pages of 20, so the author's page has to go past its first load.
        publish(61)
        val content = openGallery()
        click(content, GalleryTab.NEW_LAUNCH.name)
        click(content, "onAuthor")
        waitFor { find(content, "关注")?.takeIf { find(content, "[NEW_LAUNCH]") == null } }
        // The first page and the next ones follow on without overlap: each work shows once.
        waitFor { content.takeIf { view -> server.tasks.all { count(view, it.id.toString()) == 1 } } }
    }

    @Test
    fun theFollowTabsCardFollowsACreatorWhoseWorksShowOnFollowing() {
        val (content, author) = twoWorksOfAnAuthorOn(GalleryTab.FOLLOW)
        // Nothing followed: the recommended creators' grid (its header, the author's card); the card's follow button follows.
        waitFor { find(content, "follow")?.let { find(content, author.nickName) } }
        click(content, "onFollow")
        // The follow is recorded for the last account to log in, the fan, and the card's author.
        waitFor { server.follows.singleOrNull()?.takeIf { it == server.accounts.last().userId to author.userId } }
        click(content, GalleryTab.FOLLOWING.name)
        // FOLLOWING then lists the followed author's two works.
        waitFor { find(content, "[FOLLOWING]")?.takeIf { count(content, "onOpen") == 2 } }
        for (task in server.tasks) assertNotNull(find(content, task.id.toString()))
    }

    /** An author's two works in the gallery, and the fan's gallery on [tab]: the screen and the author. */
    private fun twoWorksOfAnAuthorOn(tab: GalleryTab): Pair<ViewGroup, backend.ApiStandInServer.Account> {
        publish(2)
        val content = openGallery()
        click(content, tab.name)
        // Every work here has the same owner, so the first task's owner is the author.
        return content to server.tasks.first().owner
    }

    /** An author publishes [count] works to the gallery; then a fan logs in, as whom the app runs. */
    private fun publish(count: Int) = runBlocking {
        login("author")
        repeat(count) {
            koin.get<HttpClient>().post("workflow/task") {
                contentType(ContentType.Application.Json)
                // Each post makes one work from skuId 1 and binds it to the gallery.
                setBody("""{"skuId":"1","need_bind_gallery":"true"}""")
            }
        }
        users.logOut()
        // The fan logs in last, so server.accounts.last() is the fan in the tests above.
        login("fan")
    }

    /** A work's poster as its screen shows it (its content description). */
    private fun inGallery(vararg indices: Int, shown: Boolean) = synchronized(server) {
        // The indices are positions in server.tasks; the flag decides whether later loads include
        // that work.
        for (index in indices) server.tasks[index].inGallery = shown
    }

    private fun openGallery(): ViewGroup {
        // With nothing published nobody is logged in yet, so the fan logs in to run the app.
        if (server.accounts.isEmpty()) runBlocking { login("fan") }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        // The consent dialog has to be accepted before the gallery tab can be clicked.
        val dialog = waitFor { ShadowDialog.getLatestDialog() as Dialog? }
        click(dialog.window!!.decorView, "同意")
        click(content, "gallery")
        return content
    }

    private fun pull(view: View) {
        val time = SystemClock.uptimeMillis()
        // 200dp in pixels: at density 2 that is 400px, with the move at 200px and the release at
        // 400px.
        val distance = 200 * view.resources.displayMetrics.density
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 1f, MotionEvent.ACTION_MOVE to distance / 2, MotionEvent.ACTION_UP to distance)) {
            // All three events share one down time and start 1px from the top, so they read as a
            // single downward drag.
            val event = MotionEvent.obtain(time, time, action, 1f, y, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
        }
    }

}
