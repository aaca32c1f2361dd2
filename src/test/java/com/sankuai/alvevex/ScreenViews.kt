package com.sankuai.alvevex

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Shadows.shadowOf

/** Reading and driving the screens MainActivity shows (the Compose stand-in's plain views), for the screen tests. */

/** Clicks the clickable view holding [text]. */
internal fun click(root: View, text: String) {
    // The text usually sits in a non-clickable child of the clickable row, so the climb below goes
    // up to its nearest clickable ancestor.
    var view: View = waitFor { find(root, text) }
    // With no clickable ancestor the climb throws once it passes the top view.
    while (!view.isClickable) view = view.parent as View
    view.performClick()
}

/** Runs the main looper until [probe] gives non-null, for up to ten seconds. */
internal fun <T> waitFor(probe: () -> T?): T {
    // 100 rounds of 100 ms make the ten seconds. Each round drains the main looper before probing,
    // so posted work runs first.
    repeat(100) {
        shadowOf(Looper.getMainLooper()).idle()
        probe()?.let { return it }
        Thread.sleep(100)
    }
    throw AssertionError("not shown")
}

/** How many text views show [text]. */
internal fun count(view: View, text: String): Int =
    (if (view is TextView && view.text.toString() == text) 1 else 0) +
        (if (view is ViewGroup) (0 until view.childCount).sumOf { count(view.getChildAt(it), text) } else 0)

/** The first view under [view], depth first, that [matches]. */
internal fun findView(view: View, matches: (View) -> Boolean): View? {
    if (matches(view)) return view
    // Children are searched in index order, and the first match anywhere below wins.
    if (view is ViewGroup) for (i in 0 until view.childCount) findView(view.getChildAt(i), matches)?.let { return it }
    return null
}

/** The text view showing [text], or the view described by it. */
internal fun find(view: View, text: String): View? =
    findView(view) { it is TextView && it.text.toString() == text || it.contentDescription == text }

/** A gallery work's poster as its work screen describes it (the API stand-in's media address). */
internal fun poster(id: Long) = "https://s3.media.example/result/${id}_poster.png"

/** Waits for a work's screen on the work route's pager, whose page loads after the route's 300 ms loading flag
 * (GalleryInitRoutine's delay): the looper's clock moves on until [probe] gives non-null. */
internal fun <T> waitForWork(probe: () -> T?): T = waitFor { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); probe() }
