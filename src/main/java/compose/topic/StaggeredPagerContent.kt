/*
 * Renders one pager page. The page index is mapped to a gallery tab. That tab's stored grid state,
 * the topic id, the transition, the visibility and the item click callback are then passed to a
 * shared grid composable with zero spacing.
 */
package compose.topic

import androidx.compose.animation.o
import androidx.compose.animation.w0
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.y
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import compose.gallery.GalleryTab
import java.util.LinkedHashMap

/**
 * Page content for a HorizontalPager.
 */
class StaggeredPagerContent(
    val staggeredStates: LinkedHashMap<GalleryTab, y>,
    val topicId: String,
    val contentTransition: w0,
    val visibility: o,
    val onItemClick: (Any?) -> Unit,
) {
    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {
        // Each page index maps to one GalleryTab, and that tab is also the key used to look up
        // staggeredStates.
        val tab: GalleryTab = com.sankuai.meituan.kernel.net.tunnel.c.t(page)
        // The same zero value sets the start, end and bottom padding and is also passed as a raw
        // float for the grid's spacing. Changing it here changes both.
        val spacing = 0.dp
        kotlin.math.b.g(
            Modifier.padding(PaddingValues(start = spacing, end = spacing, bottom = spacing)),
            topicId,
            tab,
            null,
            // A page without a stored state gets a fresh one.
            staggeredStates[tab] ?: y(),
            spacing.value,
            contentTransition,
            visibility,
            onItemClick,
            androidx.compose.runtime.currentComposer(),
            0,
        )
    }
}
