package unnamed

import compose.gallery.GalleryTab
import kotlinx.coroutines.CoroutineScope

/** Moves the pager to the page that belongs to the given gallery tab. */
public class ScrollToPageSuspend(
    public val pagerState: androidx.compose.foundation.pager.d,
    public val sortOrder: GalleryTab,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The page index is derived from the tab, so tab order and pager page order must stay
     * consistent.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val page = com.sankuai.meituan.kernel.net.tunnel.c.u(sortOrder)
        // Suspends until the pager finishes moving; the coroutine resumes through the passed
        // continuation.
        androidx.compose.foundation.pager.I.r(pagerState, page)
    }
}
