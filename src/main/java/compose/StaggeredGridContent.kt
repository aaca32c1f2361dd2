/*
 * Fills a staggered grid scope with a block of itemCount entries drawn by StaggeredItemContent,
 * followed by a paging footer and then a spacer built from contentPadding. The item count is read
 * from the paging list once per invoke, and seed is passed to every item as its key.
 */
package compose

class StaggeredGridContent(
    private val pagerState: compose.utils.PagingItems,
    private val transition: androidx.compose.animation.w0,
    private val exitTransition: androidx.compose.animation.o,
    private val seed: Long,
    private val onItemClick: Function1<Any?, Any?>,
    private val viewModel: viewmodels.WorksViewModel,
    private val tracker: utils.StatisticsReporter,
    private val contentPadding: androidx.compose.foundation.layout.j0
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val gridScope = p1 as androidx.compose.foundation.lazy.staggeredgrid.d
        val itemCount = pagerState.itemCount()
        val contentType = androidx.room.s(8)
        val itemContent = StaggeredItemContent(
            pagerState, transition, exitTransition, seed, onItemClick, viewModel, tracker
        )
        androidx.compose.foundation.lazy.staggeredgrid.d.p(
            gridScope, itemCount, contentType,
            androidx.compose.runtime.internal.a(518599135, itemContent, true), 12
        )
        // The footer and the spacer are registered after the item block, in that order.
        val footer = PagingFooterLambda(pagerState, 0)
        androidx.compose.foundation.lazy.staggeredgrid.d.o(
            gridScope,
            androidx.compose.runtime.internal.a(1815160998, footer, true)
        )
        val bottomSpacer = SpacerLambda(contentPadding, 0)
        androidx.compose.foundation.lazy.staggeredgrid.d.o(
            gridScope,
            androidx.compose.runtime.internal.a(-852618417, bottomSpacer, true)
        )
        return Unit
    }

}
