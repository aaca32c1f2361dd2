/*
 * Picks what fills the gallery's pull-to-refresh box from the paging refresh state: an error
 * placeholder, a loading indicator, an empty view or a two-column staggered grid. Only the
 * finished-load branch reads the item provider. The grid hands each index, the callbacks and the
 * shared-transition scopes on to GalleryItems. An empty follow tab instead shows a view fed by the
 * view model's state holder.
 */
package compose.gallery

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import compose.utils.ItemProvider
import kotlinx.coroutines.CoroutineScope
import repositories.ErrorKind
import repositories.toErrorKind
import utils.ListScrollStateHelper
import utils.StatisticsReporter
import viewmodels.GalleryStateHolder
import viewmodels.TabViewModel2

@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
internal fun BoxScope.GalleryPullToRefreshContent(
    pagingState: LoadState,
    pageState: ItemProvider,
    tabType: FeedTab,
    viewModel: TabViewModel2,
    topPadding: Dp,
    gridState: LazyStaggeredGridState,
    navigateToJoinCommunity: () -> Unit,
    coroutineScope: CoroutineScope,
    sharedTransitionScope: SharedTransitionScope,
    animatedContentScope: AnimatedContentScope,
    onWorkSelected: (Any?) -> Unit,
    listState: ListScrollStateHelper,
    snackbarState: SnackbarHostState,
    onAuthorClick: (Any?) -> Unit,
) {
    when (pagingState) {
        is LoadState.Error -> {
            // The throwable is mapped to an error kind so that only an unauthenticated failure is
            // told apart; every other kind shares one placeholder.
            val errorKind = pagingState.error.toErrorKind()

            showEmptyGallery(
                params = when (errorKind) {
                    // The UNAUTH placeholder turns pull-to-refresh off; every other error keeps
                    // the default true, so pulling again can retry the load.
                    ErrorKind.UNAUTH -> EmptyPlaceholderParams("请登录", enablePullRefresh = false)
                    else -> EmptyPlaceholderParams("网络加载失败，请下拉重试")
                }
            )
        }
        is LoadState.Loading -> showLoadingIndicator()
        is LoadState.NotLoading -> {
            val itemCount = pageState.itemCount
            // The cells report their clicks and likes on the gallery's page.
            val statisticsReporter = remember { StatisticsReporter("c_gn06_miaoshua_gallery", null) }

            // With a nonzero count the grid uses two fixed columns, 6dp side padding, topPadding
            // at the top and the navigation-bar inset plus 6dp at the bottom; with a 24dp bar that
            // gives 30dp, so the last row clears the bar.
            when (itemCount) {
                // Zero items after a finished load: the follow tab shows its own view, and every
                // other tab shows a plain empty placeholder with pull-to-refresh on.
                0 -> {
                    when (tabType) {
                        FeedTab.FOLLOW -> {
                            // Expects the view model's current state holder to be a
                            // GalleryStateHolder on this tab; the works flow is collected so
                            // FollowTab recomposes when it emits, and the follow and delete
                            // actions are passed as bound references.
                            val stateHolder = viewModel.stateHolder.value as GalleryStateHolder
                            val worksState by stateHolder.worksState.collectAsState()
                            FollowTab(
                                worksState,
                                stateHolder::followUser,
                                stateHolder::deleteItems,
                            )
                        }
                        else -> showEmptyGallery(params = EmptyPlaceholderParams("暂无数据"))
                    }
                }
                else -> LazyVerticalStaggeredGrid(
                    columns = StaggeredGridCells.Fixed(2),
                    modifier = Modifier.fillMaxSize(),
                    state = gridState,
                    contentPadding = PaddingValues(
                        start = 6.dp,
                        top = topPadding,
                        end = 6.dp,
                        bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding() + 6.dp,
                    ),
                    verticalItemSpacing = 4.dp,
                    horizontalArrangement = Arrangement.spacedBy(5.dp),
                ) {
                    // One cell per loaded index. GalleryItems receives the provider and the index
                    // rather than an item, plus the tab, the view model, the callbacks, the
                    // statistics reporter remembered above and the snackbar host.
                    items(count = pageState.itemCount) { index ->
                        GalleryItems(
                            index = index,
                            itemSource = pageState,
                            onRetryAction = navigateToJoinCommunity,
                            scope = io.ktor.http.cio.a.of(coroutineScope.coroutineContext),
                            pages = viewModel,
                            tab = tabType,
                            visibilityScope = sharedTransitionScope as androidx.compose.animation.w0,
                            enterTransition = animatedContentScope as androidx.compose.animation.o,
                            onItemClickAction = onWorkSelected,
                            statisticsReporter = statisticsReporter,
                            snackbarHostState = snackbarState,
                            onVisible = onAuthorClick,
                        )
                    }
                }
            }
        }
    }
}
