/*
 * Renders one staggered-grid cell from the item at index. Ad items pick one of three entries from
 * shuffledResources and pass it on with onRetryAction and a callback that launches
 * ReloadTabRoutine. Work items pass the work, its origin, an isMine flag and click, like and
 * visibility callbacks. The like callback launches FetchWorkRoutine. Any other item kind renders
 * nothing. Both coroutine actions are launched on the passed scope.
 */
package compose.gallery

import androidx.compose.animation.o
import androidx.compose.animation.w0
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import com.sankuai.meituan.kernel.net.tunnel.c
import compose.utils.ItemProvider
import kotlinx.coroutines.launch
import repositories.AdItem
import repositories.GalleryWork
import repositories.WorkItem
import utils.StatisticsReporter
import viewmodels.TabViewModel2

@Composable
fun LazyStaggeredGridItemScope.GalleryItems(
    index: Int,
    itemSource: ItemProvider,
    onRetryAction: () -> Unit,
    scope: io.ktor.http.cio.a,
    pages: TabViewModel2,
    tab: FeedTab,
    visibilityScope: w0,
    enterTransition: o,
    onItemClickAction: (GalleryWork) -> Unit,
    statisticsReporter: StatisticsReporter,
    snackbarHostState: SnackbarHostState,
    onVisible: (GalleryWork) -> Unit,
) {
    when (val item = itemSource.getItem(index)) {
        is AdItem -> {
            // 每 12 项切换一张图，3 张循环
            val basePos = index / 12 % 3
            val pos = shuffledResources[basePos]
            com.meituan.privacy.a.b(pos, onRetryAction) {
                scope.launch { ReloadTabRoutine(pages) }
            }
        }
        is WorkItem -> {
            val work = item.work
            val origin = c.u(tab)
            // True only on the FOLLOW tab when isTop is exactly true; a null isTop counts as
            // false.
            val isMine = tab == FeedTab.FOLLOW && work.isTop == true
            com.meituan.privacy.a.d(
                work,
                origin,
                isMine,
                visibilityScope,
                enterTransition,
                { onWorkClick(work, itemSource, onItemClickAction, statisticsReporter, tab) },
                { scope.launch { FetchWorkRoutine(pages, work, snackbarHostState, statisticsReporter) } },
                { onVisible(work) },
            )
        }
        else -> {}
    }
}
