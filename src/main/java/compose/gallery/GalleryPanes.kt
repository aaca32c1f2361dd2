package compose.gallery

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import repositories.GalleryWork

/**
 * The gallery screen's tab row and tab pages, which GalleryScreens calls and the first
 * commit holds nowhere, written from those calls as plain views: a button per tab (the current one
 * marked) that turns the pager to it and hands its index on, the current tab's page (GalleryScreen's
 * showGallery with the tab's own grid state; a chosen work opens its detail, an author their
 * page).
 */
fun GalleryTabRow(pagerState: PagerState, coroutineScope: CoroutineScope, onPageScroll: (Tab) -> Unit) {
    Row {
        for (tab in Tab.entries) Button(onClick = { pagerState.f(tab.ordinal, null); onPageScroll(tab) }) {
            Text(if (tab.ordinal == pagerState.currentPage) "[${tab.name}]" else tab.name)
        }
    }
}

fun GalleryTabPages(
    pagerState: PagerState,
    scrollStates: Map<Tab, *>,
    sharedTransitionScope: Any?,
    animatedContentScope: Any?,
    navigateToJoinCommunity: () -> Unit,
    navigateToGalleryDetail: (String) -> Unit,
    navigateToPersonalPage: (String) -> Unit
) {
    val tab = Tab.entries[pagerState.currentPage]
    showGallery(
        tabType = tab,
        gridState = scrollStates[tab] as LazyStaggeredGridState,
        topPadding = 0.dp,
        sharedTransitionScope = sharedTransitionScope as SharedTransitionScope,
        animatedContentScope = animatedContentScope as AnimatedContentScope,
        navigateToJoinCommunity = navigateToJoinCommunity,
        // The detail route is the work itself (NavGraphLambda registers GalleryWork), so the work is handed on whole.
        onWorkSelected = { @Suppress("UNCHECKED_CAST") (navigateToGalleryDetail as (Any?) -> Unit)(it as GalleryWork) },
        // The author page's adapter (NavHostContent2's CallbackAdapter 3) takes the work and opens its author.
        onAuthorClick = { @Suppress("UNCHECKED_CAST") (navigateToPersonalPage as (Any?) -> Unit)(it as GalleryWork) },
    )
}
