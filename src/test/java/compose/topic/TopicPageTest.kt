package compose.topic

import android.app.Dialog
import android.view.ViewGroup
import com.sankuai.alvevex.MainActivity
import com.sankuai.alvevex.click
import com.sankuai.alvevex.count
import com.sankuai.alvevex.find
import com.sankuai.alvevex.waitFor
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
import org.robolectric.shadows.ShadowDialog

/**
 * A topic opened from the gallery's header (MainActivity, API stand-in) shows its header, its sections
 * and its works; a work of the user's submitted to it through the publish dialog is bound to it.
 */
@RunWith(RobolectricTestRunner::class)
class TopicPageTest : backend.StandInServerTest() {

    @Test
    fun topicFromTheGalleryShowsHeaderSectionsAndWorks() {
        val topic = server.addTopic("Cats", "Draw a cat")
        val workflow = server.addWorkflow("Portrait", 0)
        runBlocking {
            login("author")
            // Two bodies bind a work to the topic; the third has neither gallery nor topic, so it
            // is the author's work outside it.
            for (body in listOf(""""need_bind_gallery":"true","topic_id":"$topic"""", """"need_bind_gallery":"true","topic_id":"$topic"""", """"x":"y"""")) {
                koin.get<HttpClient>().post("workflow/task") {
                    contentType(ContentType.Application.Json)
                    setBody("""{"skuId":"$workflow",$body}""")
                }
            }
        }
        val content = openTopic("Cats").findViewById<ViewGroup>(android.R.id.content)!!
        waitFor { find(content, "预约开奖") }
        waitFor { find(content, "Draw a cat") }
        waitFor { find(content, "HOTTEST") }
        // Two works are in the topic and one is not.
        val (inTopic, other) = server.tasks.partition { topic in it.topics }
        for (task in inTopic) waitFor { find(content, task.id.toString()) }
        // "work" shows once per cell, and only the topic's two works are listed.
        assertEquals(2, count(content, "work"))
        // The publish dialog offers the user's work not in the topic; submitting it binds it there.
        click(content, "发布至话题")
        val dialog = waitFor { (ShadowDialog.getLatestDialog() as Dialog?)?.takeIf { it.isShowing }?.window?.decorView }
        // The dialog lists the author's work that is outside the topic.
        waitFor { find(dialog, other.single().id.toString()) }
        click(dialog, "off")
        click(dialog, "确认发布")
        waitFor { find(content, "提交成功，作品审核通过后，即可展示在话题中") }
        // After submitting, the work is bound to the topic alone.
        assertEquals(setOf(topic), other.single().topics)
    }

    @Test
    fun topicWithEmptyColourShowsItsHeader() {
        // An empty bgColor must not keep the header from showing.
        server.addTopic("Cats", "Draw a cat", """{"bgColor":""}""")
        val content = openTopic("Cats").findViewById<ViewGroup>(android.R.id.content)!!
        waitFor { find(content, "Draw a cat") }
        waitFor { find(content, "预约开奖") }
    }
}

/** Starts MainActivity, accepts the consent dialog and opens the topic [title] from the gallery's header, its detail loaded. */
internal fun openTopic(title: String): MainActivity {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
    // The consent dialog has to be accepted before the gallery tab responds.
    click(waitFor { (ShadowDialog.getLatestDialog() as Dialog?)?.window?.decorView }, "同意")
    click(content, "gallery")
    click(content, title)
    // The create button looks up the workflow of the topic once its detail has loaded.
    waitFor { find(content, "[NEWEST]") }
    return activity
}
