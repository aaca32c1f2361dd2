package unnamed

import compose.gallery.GalleryTab
import compose.topic.PagerScrollCoroutine

/**
 * Launches a pager scroll for the given tab in [scope]; [mode] selects which scroll coroutine runs.
 */
class ScopeLauncher(
    val mode: Int,
    val pager: androidx.compose.foundation.pager.d,
    val scope: io.ktor.http.cio.a
) : (GalleryTab) -> Unit {

    /**
     * Mode 0 launches ScrollToPageSuspend and every other mode launches PagerScrollCoroutine, both
     * with the same pager and tab.
     */
    override fun invoke(tab: GalleryTab): Unit {
        when (mode) {
            0 -> {
                kotlinx.coroutines.E.x(scope, null, null, ScrollToPageSuspend(pager, tab), 3)
                return Unit
            }
            else -> {
                kotlinx.coroutines.E.x(scope, null, null, { PagerScrollCoroutine(pager, tab) }, 3)
                return Unit
            }
        }
    }
}
