package compose

import androidx.compose.foundation.lazy.staggeredgrid.d
import models.Task

/**
 * The mine pager page's grid content (PullRefreshContent; the first commit holds it nowhere): one
 * GalleryItemContent cell per item of the tab, handed the page's values in its order.
 */
class StaggeredGridItems(
    val pageIndex: Int,
    val exitTransition: androidx.compose.animation.o,
    val enterTransition: androidx.compose.animation.w0,
    val pullRefreshState: androidx.compose.material3.r2,
    val tab: compose.Mine.MineSection,
    val items: compose.utils.PagingItems,
    val keyProvider: io.ktor.http.cio.a,
    val onLoadMore: Function0<*>,
    val onItemClick: Function1<*, *>,
    val onRefresh: Function1<*, *>,
    val onError: Function1<*, *>,
    val onPageSelected: Function1<*, *>,
    val onScroll: Function1<*, *>,
    val gridContent: Function3<*, *, *, *>,
    val headerContent: Function3<*, *, *, *>,
    val refreshHelper: utils.RefreshHelper,
) : (d) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: d) {
        // The cell is built anew each time the grid content runs, so it captures the values as
        // they are then. The order must follow GalleryItemContent's parameters.
        val cell = GalleryItemContent(
            pageIndex, exitTransition, enterTransition, pullRefreshState, tab, items, keyProvider, onLoadMore as () -> Unit,
            k(onItemClick), onRefresh as (Any?) -> Unit, k(onError), onPageSelected as (Any?) -> Unit, k(onScroll),
            gridContent as (Task, androidx.compose.runtime.p, Int) -> androidx.compose.ui.q, headerContent as (Any?, Any?, Any?) -> Unit,
            refreshHelper,
        )
        // The item count is read each time this runs, so pages loaded later add cells only on the
        // next run.
        d.p(scope, items.itemCount, null, androidx.compose.runtime.internal.a(-1427972173, cell, true), 12)
    }

    @Suppress("UNCHECKED_CAST")
    private fun k(action: Function1<*, *>) = object : Function1<Any?, Any?> {
        override fun invoke(value: Any?): Any? = (action as (Any?) -> Any?)(value)
    }
}
