// Stand-in for Compose's rememberPagerState and HorizontalPager under their long names: the
// short-named state (d, through N.b), and a pager that shows its current page (pages change at
// once here, with no swipe).
package androidx.compose.foundation.pager

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

fun rememberPagerState(initialPage: Int = 0, pageCount: () -> Int): PagerState =
    N.b(initialPage, pageCount, currentComposer(), 0, 0)

fun HorizontalPager(state: PagerState, modifier: Modifier = Modifier, content: PagerScope.(Int) -> Unit) = Box(modifier) {
    // Its view holds the state as its tag (as the nav host's holds its controller), where a swipe would turn the page.
    currentComposer().emit({ android.widget.FrameLayout(it) }, { it.tag = state }) { _, _ -> object : PagerScope {}.content(state.currentPage) }
}
