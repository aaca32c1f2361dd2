/*
 * Shows one feed tab as a pull-to-refresh gallery. The tab's view model supplies a paged feed,
 * collected into an item provider whose refresh state picks what GalleryPullToRefreshContent
 * draws. A local isRefreshing flag links the two halves: a pull sets it and starts a reload. A
 * later composition that finds the refresh no longer loading scrolls the grid to the top and
 * clears the flag.
 */
package compose.gallery

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.paging.LoadState
import compose.utils.collectAsItemProvider
import kotlinx.coroutines.launch
import unnamed.LocalNavBarState as LocalSnackbarHostState
import alvevex.composeapp.generated.resources.Res
import alvevex.composeapp.generated.resources.gallery_image_1
import alvevex.composeapp.generated.resources.gallery_image_2
import alvevex.composeapp.generated.resources.gallery_image_3
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import utils.rememberListScrollStateHelper
import viewmodels.TabViewModel2

/**
 * Shuffled once when this file's top-level properties are initialised, so the order is random per
 * process but stays fixed while that process runs.
 */
val shuffledResources = listOf(
    Res.drawable.gallery_image_1,
    Res.drawable.gallery_image_2,
    Res.drawable.gallery_image_3,
).toMutableList().apply { shuffle() }

/**
 * Without an explicit view model, Koin supplies one keyed by the tab name and built with the tab
 * as its parameter, so each tab keeps its own instance.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalSharedTransitionApi::class)
@Composable
@JvmName("showGallery")
fun showGallery(
    tabType: FeedTab,
    viewModel: TabViewModel2 = koinViewModel(key = tabType.name, parameters = { parametersOf(tabType) }),
    gridState: LazyStaggeredGridState,
    topPadding: Dp,
    sharedTransitionScope: SharedTransitionScope,
    animatedContentScope: AnimatedContentScope,
    navigateToJoinCommunity: () -> Unit,
    onWorkSelected: (Any?) -> Unit,
    onAuthorClick: (Any?) -> Unit,
) {
    val pageState = viewModel.lazyFeed.collectAsItemProvider()
    // Only the refresh load state drives the screen; the append and prepend states are not read
    // here.
    val pagingState = pageState.loadState.refresh
    val pullToRefreshState = rememberPullToRefreshState()
    var isRefreshing by remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()

    // Once the refresh load has finished, jump back to the top and end the refresh.
    if (isRefreshing && pagingState !is LoadState.Loading) {
        coroutineScope.launch {
            gridState.scrollToItem(0)
            isRefreshing = false
        }
    }

    val listState = rememberListScrollStateHelper()

    // Keyed on Unit, so observation starts once when the screen enters composition and is not
    // restarted if tabType or viewModel later change.
    LaunchedEffect(Unit) {
        listState.observe(tabType, viewModel)
    }

    // The composition local is read as a SnackbarHostState and passed down to the grid cells.
    val snackbarState = LocalSnackbarHostState.current as androidx.compose.material3.SnackbarHostState
    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = {
            coroutineScope.launch {
                // The flag is set before ReloadTabRoutine is called, so the indicator shows while
                // the reload is requested.
                isRefreshing = true
                ReloadTabRoutine(viewModel)
            }
        },
        modifier = Modifier.fillMaxSize(),
        state = pullToRefreshState,
    ) {
        GalleryPullToRefreshContent(
            pagingState = pagingState,
            pageState = pageState,
            tabType = tabType,
            viewModel = viewModel,
            topPadding = topPadding,
            gridState = gridState,
            navigateToJoinCommunity = navigateToJoinCommunity,
            coroutineScope = coroutineScope,
            sharedTransitionScope = sharedTransitionScope,
            animatedContentScope = animatedContentScope,
            onWorkSelected = onWorkSelected,
            listState = listState,
            snackbarState = snackbarState,
            onAuthorClick = onAuthorClick,
        )
    }
}
