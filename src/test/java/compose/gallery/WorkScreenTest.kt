package compose.gallery

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.media3.ui.PlayerView
import com.sankuai.alvevex.MainActivity
import com.sankuai.alvevex.click
import com.sankuai.alvevex.find
import com.sankuai.alvevex.findView
import io.ktor.client.HttpClient
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * A gallery work's screen (compose.gallery.WorkScreen), from MainActivity against the API stand-in: a reader opens
 * a picture work (its poster, author and like count; its like) and a video work (its player playing).
 */
@RunWith(RobolectricTestRunner::class)
class WorkScreenTest : backend.StandInServerTest() {
    @Test
    fun aPictureWorksPageShowsItsPosterAuthorAndLikesAndLikesIt() {
        // "1" is the workflow the picture work is made with.
        val reader = publishThenRead("1")
        val work = server.tasks.single()
        val content = openWork(GalleryTab.NEW_LAUNCH)
        waitFor { find(content, "https://s3.media.example/result/${work.id}_poster.png") }
        // The author's name and a zero like count show before the like is clicked.
        waitFor { find(content, work.owner.nickName)?.takeIf { likeCount(content, "赞") == "0" } }
        // Its like goes to the stand-in (GalleryLikeJob), and the page shows it liked and counted.
        click(content, "赞")
        waitFor { likeCount(content, "已赞")?.takeIf { it == "1" } }
        // Only the reader's id is in the work's likes.
        assertEquals(setOf(reader), work.likes)
    }

    @Test
    fun aVideoWorksPageShowsItsPlayerPlaying() {
        publishThenRead(server.addWorkflow("Dance", 0, video = true).toString())
        // The recommended feed's works carry their video (the same-workflow feed's GalleryWork holds none).
        val content = openWork(GalleryTab.RECOMMENDATION)
        // This waits until the player reports playing, not just until the PlayerView exists.
        val player = waitFor { (findView(content) { it is PlayerView } as PlayerView?)?.player?.takeIf { it.isPlaying } }
        assertEquals(true, player.isPlaying)
    }

    @Test
    fun makingTheSameOpensTheWorksWorkflowFormWhoseTaskTheTaskListShows() {
        val workflow = server.addWorkflow("Portrait", 0, picture = true)
        val reader = publishThenRead(workflow.toString())
        // NEW_LAUNCH's work page reads the same-workflow feed, whose works carry their workflow through toMediaSource.
        val content = openWork(GalleryTab.NEW_LAUNCH)
        // 做同款 opens the form of the work's workflow; the task it makes is the reader's.
        waitFor { find(content, "做同款") }
        click(content, "做同款")
        click(content, "从相册选择")
        val activity = shadowOf(content.context as Activity)
        val picker = activity.nextStartedActivityForResult
        val file = File(content.context.cacheDir, "pick.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The picker's result carries the file's uri, as a picked image would.
        activity.receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // The upload has to finish before 仅生成, or the task would be made without its input.
        waitFor { server.stored.values.singleOrNull() }
        click(content, "仅生成")
        // The reader's task is picked out by its owner, apart from the author's published one.
        val task = waitFor { server.tasks.singleOrNull { it.owner.userId == reader } }
        assertEquals(workflow.toString(), task.skuId)
        // The created task goes to the page's onItemClick: the route's opens the task list, which shows it.
        waitFor { find(content, "${task.id} ${task.status}") }
    }

    @Test
    fun loggedOutMakingTheSameShowsTheLoginHintInTheSnackbar() {
        publishThenRead("1")
        // Logging out after the reader's login makes the app open with no user.
        runBlocking { users.logOut() }
        val content = openWork(GalleryTab.NEW_LAUNCH)
        waitFor { find(content, "做同款") }
        click(content, "做同款")
        // TaskActionLambda case 5 hands the hint to the page's message callback, which the route gives the app's snackbar.
        waitFor { find(content, "登录后才能使用") }
    }

    /** The author publishes a work made with workflow [skuId] to the gallery; a reader logs in: their id. */
    private fun publishThenRead(skuId: String) = runBlocking {
        login("author")
        koin.get<HttpClient>().post("workflow/task") {
            contentType(ContentType.Application.Json)
            setBody("""{"skuId":"$skuId","need_bind_gallery":"true"}""")
        }
        users.logOut()
        login("reader").userId
    }

    /** Opens the first work of the gallery's [tab] from MainActivity. */
    private fun openWork(tab: GalleryTab): ViewGroup {
        val content = Robolectric.buildActivity(MainActivity::class.java).setup().get().findViewById<ViewGroup>(android.R.id.content)!!
        click(waitFor { ShadowDialog.getLatestDialog() as Dialog? }.window!!.decorView, "同意")
        click(content, "gallery")
        click(content, tab.name)
        click(content, "onOpen")
        return content
    }

    /** The like count beside the like button showing [label]: the text view after the button in its row. */
    private fun likeCount(content: ViewGroup, label: String): String? {
        var button = find(content, label) ?: return null
        // The label sits inside the clickable button, so this climbs to the nearest clickable
        // ancestor.
        while (!button.isClickable) button = button.parent as View
        val row = button.parent as ViewGroup
        // This gives null when the button is last in its row or the next child is not a TextView.
        return (row.getChildAt(row.indexOfChild(button) + 1) as? TextView)?.text?.toString()
    }

    /** Runs the main looper, its clock moving on (the page loads after its 300 ms loading flag), until [probe] gives non-null. */
    private fun <T> waitFor(probe: () -> T?): T {
        // 100 rounds of 100 ms looper time, about 10 s on the clock, with short real sleeps that
        // let background work answer.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            probe()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("not shown")
    }
}
