package compose.gallery

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import org.koin.compose.viewmodel.koinViewModel
import repositories.GalleryWork
import viewmodels.ListViewModel

/**
 * A work's page (the GalleryWork route's content, kernel.net.tunnel.b.g), which the first commit
 * holds only in its pieces, written from them: the pager of the works around it, counted from its
 * middle page (Int.MAX_VALUE / 2), each page the first commit's GalleryPagerPage over ListViewModel's
 * state, which GalleryInitRoutine loads and keeps following the pager. The shared-element scopes go
 * to a page while the entry's loading flag is up. A page's created task (the second callback, which
 * GalleryPagerPage names onItemClick) goes to onOpen (the route's: the task list); its messages (the
 * third callback, which GalleryPagerPage names onLoadMore) show in the app's snackbar, whose host the
 * page draws.
 */
fun GalleryDetailScreen(
    work: GalleryWork, listViewModel: ListViewModel?, sharedScope: androidx.compose.animation.w0,
    animatedScope: androidx.compose.animation.o, onOpen: Function1<*, *>, onBack: Function0<*>,
) {
    // A passed view model wins; otherwise one comes from Koin.
    val viewModel = listViewModel ?: koinViewModel<ListViewModel>()
    // The state starts from the flow's current value, so the first frame has data before
    // collection begins.
    val uiState = remember { mutableStateOf(viewModel.uiStateFlow.value) }
    val loading = remember { mutableStateOf(true) }
    // Starting in the middle lets the user swipe either way. Int.MAX_VALUE / 2 is page 1073741823
    // of Int.MAX_VALUE pages.
    val pagerState = rememberPagerState(Int.MAX_VALUE / 2) { Int.MAX_VALUE }
    // Collection restarts only when viewModel changes.
    LaunchedEffect(viewModel) { viewModel.uiStateFlow.collect { uiState.value = it } }
    // The load runs again whenever work changes.
    LaunchedEffect(work) { GalleryInitRoutine(work, viewModel, loading, pagerState) }
    // A page's messages go to the app's snackbar, as the gallery's detail pane hands them (TopicPaneContent).
    val scope = rememberCoroutineScope()
    // LocalNavBarState's value must be the snackbar host state, or the cast throws.
    val snackbar = unnamed.LocalNavBarState.current as androidx.compose.material3.r2
    // The launcher is rebuilt only when the snackbar host changes.
    val onMessage = remember(snackbar) { unnamed.CoroutineLauncher(io.ktor.http.cio.a.of(scope.coroutineContext), snackbar, 3) }
    WorkSheet(work, onBack)
    androidx.compose.material3.y0.h(snackbar, null, null, androidx.compose.runtime.currentComposer(), 0, 0)
    // Every page gets the same uiState and loading flag; only the page index differs.
    HorizontalPager(pagerState) { page ->
        @Suppress("UNCHECKED_CAST")
        GalleryPagerPage(page, uiState, PaddingValues(), work, sharedScope, animatedScope, { onBack.invoke() },
            onOpen as (Int) -> Unit, onMessage as (Int) -> Unit, loading)
    }
}
