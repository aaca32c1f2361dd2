package compose.message

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.sankuai.alvevex.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The message tab from MainActivity: logged out it asks to log in; once logged in it shows MessageScreen's list. */
@RunWith(RobolectricTestRunner::class)
class MessageTabTest : backend.StandInServerTest() {
    @Test
    fun loggedOutAsksToLogInThenListsOnLogin() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        click(waitFor { ShadowDialog.getLatestDialog() as Dialog? }.window!!.decorView, "同意")
        click(content, "message")
        waitFor { find(content, "登录后可查看消息") }
        runBlocking { login("reader") }
        waitFor { find(content, "systemMessages")?.takeIf { find(content, "登录后可查看消息") == null } }
    }

    private fun click(root: View, text: String) {
        var view: View = waitFor { find(root, text) }
        while (!view.isClickable) view = view.parent as View
        view.performClick()
    }

    private fun <T> waitFor(probe: () -> T?): T {
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            probe()?.let { return it }
            Thread.sleep(100)
        }
        throw AssertionError("not shown")
    }

    private fun find(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }
}
