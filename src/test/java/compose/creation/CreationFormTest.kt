package compose.creation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import androidx.navigation.A
import compose.topic.openTopic
import com.sankuai.alvevex.click
import com.sankuai.alvevex.find
import com.sankuai.alvevex.findView
import com.sankuai.alvevex.waitFor
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The creation form, from MainActivity against the API stand-in: a topic's create button picks the
 * topic's workflow and opens its form; a picture picked on its upload page is uploaded; submitting
 * creates the task, which the task list shows until its progress reaches done. A paid workflow the user
 * has not bought is unlocked first (the credit check in force), then its form opens.
 */
@RunWith(RobolectricTestRunner::class)
class CreationFormTest : backend.StandInServerTest() {

    @Test
    fun pickAWorkflowAndAPictureSubmitAndTheTaskReachesDone() {
        val workflow = server.addWorkflow("Portrait", 0, picture = true)
        server.addTopic("Cats", "Draw a cat", skuId = workflow)
        runBlocking { login("creator") }
        val activity = openTopic("Cats")
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        click(content, "创建新作品")
        click(content, "从相册选择")
        // The form asks for a picture through GET_CONTENT for a result, and the test answers with
        // a file URI.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        // Arbitrary bytes, including 0 and -1, so the upload must match byte for byte.
        val picture = byteArrayOf(1, 2, 3, 0, -1)
        val file = File(activity.cacheDir, "pick.png").apply { writeBytes(picture) }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // Exactly one upload is expected. singleOrNull keeps waiting while there is none.
        assertArrayEquals(picture, waitFor { server.stored.values.singleOrNull() })

        click(content, "仅生成")
        val task = waitFor { server.tasks.singleOrNull() }
        // The task's skuId is the workflow id as a string.
        assertEquals(workflow.toString(), task.skuId)
        // The form closes after submitting.
        waitFor { true.takeIf { find(content, "从相册选择") == null } }
        // The task list (its route, as the viewer's back to the list opens it) polls the unfinished task until it is done.
        A.n(waitFor { findView(content) { it.tag is A }?.tag as A? }, unnamed.HistoryRoute)
        waitFor {
            // Each probe moves the clock one second, so the list's polling runs between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            find(content, "${task.id} SUCCESS")
        }
    }

    @Test
    fun aPaidTopicWorkflowIsUnlockedBeforeItsFormOpens() {
        // A paid workflow. The 2 credits granted below let the second unlock pass.
        val workflow = server.addWorkflow("Portrait", 2, picture = true)
        server.addTopic("Cats", "Draw a cat", skuId = workflow)
        val user = runBlocking { login("creator") }
        val content = openTopic("Cats").findViewById<ViewGroup>(android.R.id.content)!!
        // Without credits the unlock is refused: the message shows, no form opens and no task is made.
        click(content, "创建新作品")
        click(content, "解锁")
        waitFor { find(content, "刷子不足，订阅提醒及分享可获得更多刷子") }
        // check throws IllegalStateException if the form's picture button is showing.
        check(find(content, "从相册选择") == null)
        assertEquals(0, server.tasks.size)
        server.grantCredits(user.userId, 2)
        click(content, "创建新作品")
        click(content, "解锁")
        waitFor { find(content, "从相册选择") }
    }
}
