package compose.workflow

import android.app.Dialog
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import utils.passport.PassportLoginActivity
import com.sankuai.alvevex.MainActivity
import com.sankuai.alvevex.click
import com.sankuai.alvevex.find
import com.sankuai.alvevex.findView
import com.sankuai.alvevex.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The workflow page's card, from MainActivity against the API stand-in: home -> a workflow's page, whose
 * card logs in, unlocks a paid workflow (the credit check in force) and opens its creation form.
 */
@RunWith(RobolectricTestRunner::class)
class WorkflowCardTest : backend.StandInServerTest() {

    @Test
    fun theCardLogsInUnlocksAndCreatesATextTask() {
        val workflow = server.addWorkflow("Portrait", 2)
        val content = openPortrait()
        // Logged out, the card's button logs in.
        click(content, "Create")
        waitFor { shadowOf(content.context.applicationContext as android.app.Application).nextStartedActivity
            ?.takeIf { it.component?.className == PassportLoginActivity::class.java.name } }
        val user = runBlocking { login("creator") }
        server.grantCredits(user.userId, 2)
        click(content, "Create")
        click(content, "解锁")
        // Bought, the workflow's form opens: its prompt field; an empty prompt is not submitted.
        val field = waitFor { findView(content) { it is EditText } as EditText? }
        click(content, "仅生成")
        waitFor { find(content, "请输入文字") }
        assertEquals(0, server.tasks.size)
        field.setText("a cat")
        click(content, "仅生成")
        val task = waitFor { server.tasks.singleOrNull() }
        assertEquals(workflow.toString(), task.skuId)
        // The created task opens the task list, which shows it.
        waitFor { findView(content) { it is TextView && it !is EditText && it.text.startsWith("${task.id} ") } }
    }

    @Test
    fun aPaidWorkflowWithoutCreditsShowsTheMessageAndCreatesNoTask() {
        server.addWorkflow("Portrait", 2)
        runBlocking { login("creator") }
        val content = openPortrait()
        // The card: the workflow's cost and its button's text.
        waitFor { find(content, "2个刷子") }
        click(content, "Create")
        click(content, "解锁")
        waitFor { find(content, "刷子不足，订阅提醒及分享可获得更多刷子") }
        check(findView(content) { it is EditText } == null)
        assertEquals(0, server.tasks.size)
    }

    @Test
    fun aWorkflowFreeUntilATimeWestOfUtcIsListed() {
        // The home list decodes each workflow's free time, here with a negative offset.
        server.addWorkflow("Portrait", 0, freeTime = "2024-01-02T03:04:05-0500")
        openPortrait()
    }

    /** Starts MainActivity, accepts the consent dialog and opens the Portrait workflow's page from the home tab. */
    private fun openPortrait(): ViewGroup {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        click(waitFor { (ShadowDialog.getLatestDialog() as Dialog?)?.window?.decorView }, "同意")
        click(content, "Portrait")
        waitFor { find(content, "workflowHeader") }
        return content
    }
}
