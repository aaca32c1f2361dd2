// Stand-in for Compose's PagerState (short name d): the current page as Compose state and the page
// count; N.b is rememberPagerState, I.r scrollToPage. Pages change without animation here.
package androidx.compose.foundation.pager

import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.compose.runtime.U
import androidx.compose.runtime.p

open class d(initialPage: Int, private val pageCount: Function0<*>) {
    private val page = ParcelableSnapshotMutableState(initialPage, U.f)

    /** The scroll position (c): e is the current page's offset fraction, 0 since pages change at once here. */
    @JvmField val c = ScrollPosition()

    class ScrollPosition {
        @JvmField val e = androidx.compose.runtime.ParcelableSnapshotMutableFloatState(0f)
    }

    /** currentPage. */
    fun i(): Int = page.value

    val currentPage: Int get() = i()

    /** The number of pages. */
    fun count(): Int = (pageCount.invoke() as Number).toInt()

    internal fun scrollTo(target: Int) {
        page.value = target.coerceIn(0, maxOf(0, count() - 1))
    }

    /** animateScrollToPage(page, spec): the page changes at once here. */
    fun f(target: Int, animationSpec: Any?): Any {
        scrollTo(target)
        return Unit
    }
}

typealias PagerState = d

object N {
    /** rememberPagerState(initialPage, pageCount). */
    @JvmStatic fun b(initialPage: Int, pageCount: Function0<*>, composer: p, changed: Int, defaults: Int): d {
        val kept = composer.I()
        if (kept is d) return kept
        val state = d(if (defaults and 1 != 0) 0 else initialPage, pageCount)
        composer.d0(state)
        return state
    }
}

object I {
    /** scrollToPage(state, page); Java callers hand it their continuation. */
    @JvmStatic suspend fun r(state: d, page: Int) {
        state.scrollTo(page)
    }
}
