package compose.gallery

import android.app.Dialog
import android.view.ViewGroup
import com.sankuai.alvevex.MainActivity
import com.sankuai.alvevex.click
import com.sankuai.alvevex.find
import com.sankuai.alvevex.waitFor
import io.ktor.client.HttpClient
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * A work's sheet, from MainActivity against the API stand-in: a reader opens a gallery work and reports it
 * with a reason; its author takes it down after confirming.
 */
@RunWith(RobolectricTestRunner::class)
class WorkSheetTest : backend.StandInServerTest() {
    @Test
    fun aReaderReportsAnOpenedWorkWithAReasonFromItsSheet() {
        val reader = publishThenLogin("reader")
        // Two reasons are offered; 侵权 is clicked below, so the complaint carries id 3.
        server.complainReasons += mapOf(2 to "低俗", 3 to "侵权")
        val content = openWorksSheet()
        // The reader's sheet offers the report (an author's, the take-down); it loads the stand-in's reasons.
        click(content, "举报")
        waitFor { find(content, "请选择举报投诉原因")?.let { find(content, "低俗") } }
        click(content, "侵权")
        click(content, "提交")
        waitFor { find(content, "感谢您的举报，我们将尽快审核") }
        // The complaint is stored as (reader id, work id, reason id 3).
        assertEquals(listOf(Triple(reader.userId, server.tasks.single().id, 3)), server.complaints)
    }

    @Test
    fun anAuthorTakesTheirOpenedWorkDownAfterConfirming() {
        publishThenLogin("author")
        val content = openWorksSheet()
        click(content, "下架作品")
        // Thinking again keeps the work; confirming takes it out of the gallery.
        click(content, "再想想")
        // Cancelling closes the confirm dialog without touching the work.
        waitFor { content.takeIf { find(it, "确认下架") == null } }
        // The sheet is opened again through 更多 before the second take-down.
        click(content, "更多")
        click(content, "下架作品")
        waitFor { find(content, "作品从画廊下架后，可在【我的】找回") }
        click(content, "下架")
        waitFor { find(content, "已下架") }
        // Confirming takes the work out of the gallery.
        assertFalse(server.tasks.single().inGallery)
    }

    /** The author publishes a work to the gallery; then [who] logs in, as whom the app runs. */
    private fun publishThenLogin(who: String) = runBlocking {
        login("author")
        koin.get<HttpClient>().post("workflow/task") {
            contentType(ContentType.Application.Json)
            setBody("""{"skuId":"1","need_bind_gallery":"true"}""")
        }
        users.logOut()
        // The account logged in here decides the sheet: a reader's sheet offers the report, the
        // author's the take-down.
        login(who)
    }

    /** Opens the gallery's newest work from MainActivity and its sheet. */
    private fun openWorksSheet(): ViewGroup {
        val content = Robolectric.buildActivity(MainActivity::class.java).setup().get().findViewById<ViewGroup>(android.R.id.content)!!
        click(waitFor { ShadowDialog.getLatestDialog() as Dialog? }.window!!.decorView, "同意")
        click(content, "gallery")
        click(content, GalleryTab.NEW_LAUNCH.name)
        click(content, "onOpen")
        click(content, "更多")
        return content
    }
}
