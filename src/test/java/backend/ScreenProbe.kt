package backend

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Shadows.shadowOf

/** Clicks the clickable view that holds the text [text] under [root], once it shows. */
fun click(root: View, text: String) {
    var view: View = waitFor { find(root, text) }
    while (!view.isClickable) view = view.parent as View
    view.performClick()
}

/** Runs the main looper until [probe] gives non-null (about ten seconds at most). */
fun <T> waitFor(probe: () -> T?): T {
    repeat(100) {
        shadowOf(Looper.getMainLooper()).idle()
        probe()?.let { return it }
        Thread.sleep(100)
    }
    throw AssertionError("not shown")
}

/** How many text views under [view] show exactly [text]. */
fun count(view: View, text: String): Int =
    (if (view is TextView && view.text.toString() == text) 1 else 0) +
        (if (view is ViewGroup) (0 until view.childCount).sumOf { count(view.getChildAt(it), text) } else 0)

/** The first view under [view] that shows exactly [text] (or has it as its content description, as an icon). */
fun find(view: View, text: String): View? {
    if (view is TextView && view.text.toString() == text || view.contentDescription == text) return view
    if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
    return null
}
