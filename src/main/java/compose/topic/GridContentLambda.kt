/*
 * Fills the staggered grid with one entry per paged item, then may append a footer. Each entry is
 * keyed by PagingItemKeyFunction and drawn by a NavContentLambda that receives all ten captured
 * values. itemCount is read once per invocation, so the entry count reflects the provider at that
 * moment.
 */
package compose.topic

import androidx.compose.animation.w0
import androidx.compose.foundation.lazy.staggeredgrid.d
import androidx.compose.material3.r2
import androidx.paging.LoadState
import compose.gallery.GalleryTab
import compose.gallery.PagingItemKeyFunction
import compose.utils.ItemProvider
import unnamed.NavContentLambda
import utils.StatisticsReporter
import viewmodels.GalleryTopicViewModel

/**
 * 瀑布流列表内容块 Lambda
 *
 * 将分页加载的作品列表渲染为瀑布流网格；当 [ItemProvider.loadState] 的状态为 [LoadState.Loading] 时，
 * 在列表末尾追加 [TopicFooterLambda] 底栏。
 */
class GridContentLambda(
    val listConfig: ItemProvider,
    val tabType: GalleryTab,
    val animationSpec: w0,
    val transition: androidx.compose.animation.o,
    val emptyHint: String,
    val itemContent: Function1<Any?, Any?>,
    val retryAction: io.ktor.http.cio.a,
    val viewModel: GalleryTopicViewModel,
    val snackbarHostState: r2,
    val analytics: StatisticsReporter
) : Function1<d, Unit> {
    override fun invoke(items: d) {
        val itemProvider = this.listConfig
        // The key function gets the same provider and tab as the content, so keys and rendered
        // items index the same list. itemContent is cast to (Any) -> Unit, which is checked only
        // as a Function1 at runtime.
        d.p(
            items,
            itemProvider.itemCount(),
            PagingItemKeyFunction(listConfig, tabType, 1),
            androidx.compose.runtime.internal.a(
                622451701,
                NavContentLambda(listConfig, tabType, animationSpec, transition, emptyHint, itemContent as (Any) -> Unit, retryAction, viewModel, snackbarHostState, analytics),
                true,
            ),
            12,
        )

        // The footer is appended only when the trailing load state is LoadState.Loading; no footer is added in any
        // other state.
        val footerState = itemProvider.loadState.append
        if (footerState == LoadState.Loading) {
            d.o(items, TopicFooterLambda.lambda)
        }
    }
}
