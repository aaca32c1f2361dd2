/*
 * Renders the message screen: an authorized state gets a paged list inside a pull-to-refresh box,
 * while the LocalStore state only makes one call with a fixed text. The paged flow from the state
 * is remembered as a loader. One effect refreshes the loader and dataSource when the loader
 * appears. Another re-runs PagingEffect whenever the refresh load state or the caller's isLoading
 * flag changes. isLoading is shared: a pull sets it true, PagingEffect clears it after the refresh
 * ends, and its value decides whether the pull indicator or a centered spinner is drawn. A
 * gradient strip fills the bottom padding in every state.
 */
package compose.message

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import compose.gallery.gradientBrush
import compose.utils.rememberFlowState
import app.network.DiContext
import io.ktor.http.cio.a
import kotlinx.coroutines.launch
import repositories.SystemMessage
import viewmodels.AuthorizedState
import viewmodels.LoggedOutState as LocalStore
import viewmodels.MessageUiState
import viewmodels.PermissionViewModel

/**
 * The caller owns uiState, isLoading and selectedItem; this screen reads all three and writes
 * isLoading when a pull starts.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MessageScreen(
    uiState: MutableState<MessageUiState>,
    paddingValues: PaddingValues,
    viewModel: PermissionViewModel,
    onNavigateBack: () -> Unit,
    coroutineScope: a,
    dataSource: DiContext,
    pullRefreshState: PullToRefreshState,
    isLoading: MutableState<Boolean>,
    onRefresh: () -> Unit,
    onItemClick: (SystemMessage) -> Unit,
    onSearch: (String) -> Unit,
    selectedItem: MutableState<SystemMessage?>,
    outerPadding: PaddingValues,
) {
    Box(
        modifier = Modifier.fillMaxSize().padding(0.dp)
    ) {
        when (val state = uiState.value) {
            is AuthorizedState -> {
                // The unchecked cast lets rememberFlowState accept the flow whatever its item
                // type; PagingEffect later casts items back to SystemMessageItem.
                @Suppress("UNCHECKED_CAST")
                val loader = (state.pagingDataFlow as kotlinx.coroutines.flow.Flow<androidx.paging.PagingData<Any>>).rememberFlowState()

                // 触发预加载
                LaunchedEffect(loader) {
                    coroutineScope.launch {
                        // This launch runs once per loader, not on every recomposition of
                        // this branch.
                        PreloadEffect(
                            loader, dataSource
                        )
                    }
                }

                // 分页加载结果监听
                LaunchedEffect(loader.loadState.refresh, isLoading.value) {
                    // A change in either key cancels the previous run, including any pending 300
                    // ms wait. Example: a pull sets isLoading true; once refresh turns NotLoading,
                    // PagingEffect waits and then clears isLoading, which restarts this effect,
                    // and this time it loads more after the last message id.
                    PagingEffect(
                        loader,
                        coroutineScope,
                        isLoading,
                        dataSource
                    )
                }

                // 内容区
                PullToRefreshBox(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues),

                    isRefreshing = isLoading.value,
                    onRefresh = { // 下拉刷新
                        isLoading.value = true
                        coroutineScope.launch {
                            PreloadEffect(loader, dataSource)
                        }
                    },
                    state = pullRefreshState,
                ) {
                    // selectedItem is read here, so changing it recomposes this screen.
                    ContentWithMessages(
                        dataState = loader,
                        viewModel = viewModel,
                        onNavigateBack = onNavigateBack,
                        contentPadding = outerPadding,
                        dataSource = dataSource,
                        // The content's refresh reloads as a pull does.
                        onRefresh = {
                            onRefresh()
                            coroutineScope.launch { PreloadEffect(loader, dataSource) }
                        },
                        onItemClick = {
                            onItemClick(it)
                        },
                        onSearch = onSearch,
                        selectedItem = selectedItem.value,
                    )
                }

                // 首次加载时显示进度
                if (loader.loadState.refresh is LoadState.Loading && !isLoading.value) {
                    // Shown only for a refresh not started by a pull; during a pull isLoading is
                    // true and the pull box's own indicator shows instead.
                    Box(
                        modifier = Modifier.fillMaxSize().padding(paddingValues),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator()
                    }
                }
            }

            is LocalStore -> {
                com.huawei.secure.android.common.ssl.util.c.c(null, "登录后可查看消息")
            }
        }


        // Drawn last in the root Box so it sits above the content; its height follows
        // outerPadding's bottom, e.g. 48.dp of bottom padding gives a 48dp full-width gradient
        // strip.
        Box( //底部占位
            modifier = Modifier.align(Alignment.BottomCenter).height(outerPadding.calculateBottomPadding())
                .fillMaxWidth()
                .background(brush = gradientBrush)
        )// 适配全面屏
    }
}
