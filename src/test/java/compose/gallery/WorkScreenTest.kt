package compose.gallery

import android.app.Dialog
import android.os.Looper
import android.view.ViewGroup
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
import java.time.Duration

/**
 * A gallery work's screen (compose.gallery.WorkScreen), from MainActivity against the API stand-in: a reader opens
 * a picture work (its poster, author and like count; its like) and a video work (its player playing).
 */
@RunWith(RobolectricTestRunner::class)
class WorkScreenTest : backend.StandInServerTest() {
    @Test
    fun aPictureWorksPageShowsItsPosterAuthorAndLikesAndLikesIt() {
        val reader = publishThenRead("1")
        val work = server.tasks.single()
        val content = openWork(GalleryTab.NEW_LAUNCH)
        waitFor { find(content, "https://s3.media.example/result/${work.id}_poster.png") }
        waitFor { find(content, "0")?.let { find(content, work.owner.nickName) } }
        // Its like goes to the stand-in (GalleryLikeJob), and the page shows it liked and counted.
        click(content, "赞")
        waitFor { find(content, "已赞")?.let { find(content, "1") } }
        assertEquals(setOf(reader), work.likes)
    }

    @Test
    fun aVideoWorksPageShowsItsPlayerPlaying() {
        publishThenRead(server.addWorkflow("Dance", 0, video = true).toString())
        // The recommended feed's works carry their video (the same-workflow feed's GalleryWork holds none).
        val content = openWork(GalleryTab.RECOMMENDATION)
        val player = waitFor { (findView(content) { it is PlayerView } as PlayerView?)?.player?.takeIf { it.isPlaying } }
        assertEquals(true, player.isPlaying)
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

    /** Runs the main looper, its clock moving on (the page loads after its 300 ms loading flag), until [probe] gives non-null. */
    private fun <T> waitFor(probe: () -> T?): T {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            probe()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("not shown")
    }
}
