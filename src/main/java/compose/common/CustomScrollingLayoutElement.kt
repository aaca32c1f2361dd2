package compose.common

import android.view.View

/**
 * CustomScrollingLayoutElement - The scrolling layout of a [PagerScrollState]: the content shows
 * moved up by the state's current position (currentPage, in pixels), as the view's own scroll.
 */
internal class CustomScrollingLayoutElement(private val scrollState: PagerScrollState) : androidx.compose.ui.q {
    /**
     * Only the vertical scroll follows the state; the horizontal scroll is kept as it is.
     */
    override fun elements(): List<(View) -> Unit> = listOf { view -> view.scrollTo(view.scrollX, scrollState.currentPage.i()) }
}
