package compose

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.media3.ui.PlayerView
import com.sankuai.alvevex.MainActivity
import com.sankuai.alvevex.click
import com.sankuai.alvevex.find
import kotlinx.coroutines.runBlocking
import models.Task
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import repositories.TaskRepository

/**
 * A task's page, opened from MainActivity by its card on the mine tab (the Task route), against
 * the API stand-in: its state and result; its menu saves, shares, publishes, and deletes after its
 * confirmation (cancelling keeps the task); a video task shows its player, which the play button
 * pauses and plays again; the page counts the user's unfinished tasks.
 */
@RunWith(RobolectricTestRunner::class)
class TaskPageTest : backend.StandInServerTest() {

    @Test
    fun stateResultAndMenu() {
        val (content, task) = openTask(video = false)
        waitFor { find(content, "SUCCESS") }
        val url = "${server.url}/workflow/task/${task.id}/file"
        waitFor { find(content, url) }
        // The device's media store, which Robolectric does not hold, keeps what the app saves.
        click(content, "菜单")
        click(content, "保存")
        waitFor { find(content, "保存成功") }
        click(content, "分享")
        // takeIf gives null until a chooser intent is started, which keeps waitFor polling.
        waitFor { shadowOf(content.context.applicationContext as android.app.Application).nextStartedActivity?.takeIf { it.action == android.content.Intent.ACTION_CHOOSER } }
        click(content, "发布")
        click(content, "确认发布")
        waitFor { find(content, "该作品已发布到画廊") }
        assertTrue(server.tasks.single().inGallery)
        // Deleting asks first; cancelling keeps the task, confirming deletes it and goes back.
        click(content, "删除")
        click(dialogView(), "取消")
        // Null keeps waiting while the dialog still shows, and true ends the wait once it is gone.
        waitFor { if (ShadowDialog.getLatestDialog()?.isShowing == true) null else true }
        assertEquals(1, server.tasks.size)
        click(content, "删除")
        click(dialogView(), "删除")
        waitFor { if (server.tasks.isEmpty() && find(content, "SUCCESS") == null) true else null }
    }

    @Test
    fun videoTaskPlaysAndPauses() {
        val (content, _) = openTask(video = true)
        val player = waitFor { findView<PlayerView>(content) }.player!!
        // "暂停" shows while playing and "播放" while paused. The ">" button toggles between them.
        waitFor { find(content, "暂停") }
        assertTrue(player.isPlaying)
        click(content, ">")
        waitFor { find(content, "播放") }
        assertFalse(player.isPlaying)
        click(content, ">")
        waitFor { find(content, "暂停") }
        assertTrue(player.isPlaying)
        // The body's click counts the user's unfinished tasks (ClickAction kind 2) into its counter.
        server.tasks.single().step = 0
        click(content, "进行中")
        waitFor { find(content, "a.f")?.let { find(content, "1") } }
    }

    /** Logs in, makes a finished task on the stand-in and opens its page from the mine tab. */
    private fun openTask(video: Boolean): Pair<ViewGroup, Task> {
        val workflow = server.addWorkflow("Portrait", 0, video)
        val user = runBlocking { login("author") }
        val created = runBlocking { koin.get<TaskRepository>().createTask(workflow, false, mapOf("prompt" to "a cat"), user.userId) }
        // Step 2 makes the task finished before the page opens, so it shows SUCCESS.
        server.tasks.single().step = 2
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        // The dialog shown at start is dismissed first, so the later clicks reach the content.
        click(dialogView(), "同意")
        // The mine tab lists the task; its card's click opens its page.
        click(content, "mine")
        click(content, "onResume")
        return content to created
    }

    /**
     * This waits for the latest dialog that is still showing. Its buttons are found under its
     * decor view.
     */
    private fun dialogView(): View = waitFor { (ShadowDialog.getLatestDialog() as Dialog?)?.takeIf { it.isShowing }?.window?.decorView }

    /**
     * 100 rounds of 100 ms each gives about 10 seconds of clock before the AssertionError.
     */
    private fun <T> waitFor(probe: () -> T?): T {
        // The clock moves on, so that a message shown goes after its four seconds.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            probe()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("not shown")
    }

    /**
     * Reified, so the "is V" check works on the generic type.
     */
    private inline fun <reified V : View> findView(view: View, noinline test: (V) -> Boolean = { true }): V? =
        com.sankuai.alvevex.findView(view) { it is V && test(it) } as V?
}
