package compose.gallery

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import kotlinx.coroutines.CoroutineScope
import repositories.GalleryWork

/**
 * The gallery screen's tab row and tab pages, which GalleryScreens calls and the first
 * commit holds nowhere, written from those calls as plain views: a button per tab (the current one
 * marked) that turns the pager to it and hands its index on, the current tab's page (the first commit's
 * GalleryItemsContent2), and the chosen work's id.
 */
fun GalleryTabRow(pagerState: PagerState, coroutineScope: CoroutineScope, onPageScroll: (Tab) -> Unit) {
    Row {
        // A tab's ordinal is its page index, so Tab.entries must stay in the pager's page order.
        // Each click also reports the tab through onPageScroll.
        for (tab in Tab.entries) Button(onClick = { pagerState.f(tab.ordinal, null); onPageScroll(tab) }) {
            // Brackets mark the one tab whose ordinal equals the pager's current page.
            Text(if (tab.ordinal == pagerState.currentPage) "[${tab.name}]" else tab.name)
        }
    }
}

/**
 * The casts below require scrollStates to be a LinkedHashMap of grid states and both scopes to be
 * of the animation types given; anything else throws ClassCastException when this composes.
 */
fun GalleryTabPages(
    pagerState: PagerState,
    scrollStates: Map<Tab, *>,
    sharedTransitionScope: Any?,
    animatedContentScope: Any?,
    navigateToJoinCommunity: () -> Unit,
    navigateToGalleryDetail: (String) -> Unit,
    navigateToPersonalPage: (String) -> Unit
) {
    // The pager's current page is the first commit's page content (GalleryItemsContent2, mode 0): the
    // page's tab in showGallery with the tab's own grid state.
    @Suppress("UNCHECKED_CAST")
    GalleryItemsContent2(
        scrollStates as LinkedHashMap<Tab, LazyStaggeredGridState>,
        sharedTransitionScope as androidx.compose.animation.w0,
        animatedContentScope as androidx.compose.animation.o,
        { navigateToJoinCommunity() },
        // The detail route is the work itself (NavGraphLambda registers GalleryWork), so the work is handed on whole.
        { work: Any? -> (navigateToGalleryDetail as (Any?) -> Unit)(work as GalleryWork) },
        // The author page's adapter (NavHostContent2's CallbackAdapter 3) takes the work and opens its author.
        { work: Any? -> (navigateToPersonalPage as (Any?) -> Unit)(work as GalleryWork) },
    ).k(null, pagerState.currentPage, androidx.compose.runtime.currentComposer(), 0)
}
