package compose.message

import androidx.compose.runtime.MutableState
import androidx.paging.LoadState
import compose.utils.ItemProvider
import app.network.DiContext
import io.ktor.http.cio.a
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * ============================================================================
 * 【分页加载效果】
 * 刷新结束后延迟重置加载状态，并按最后一条消息继续加载
 * ============================================================================
 */
suspend fun PagingEffect(
    pagingHolder: ItemProvider,
    scope: a,
    isLoading: MutableState<Boolean>,
    dataSource: DiContext
    ) {
    val loadState = pagingHolder.loadState.refresh
    // The 300 ms delay keeps the refresh indicator visible briefly, so it does not flicker off on
    // very fast refreshes.
    if (isLoading.value && loadState !is LoadState.Loading) {
        delay(300L)
        scope.launch {
            ResetLoadingEffect(isLoading)
        }
    }

    // Loads more only when not loading and the refresh state is LoadState.NotLoading, keyed by the last shown message
    // id; an empty list loads nothing.
    if (!isLoading.value && loadState is LoadState.NotLoading && pagingHolder.loadState.refresh is LoadState.NotLoading) {
        (pagingHolder.itemSnapshotList.lastOrNull() as? repositories.SystemMessageItem)?.message?.msgId?.let {
            dataSource.loadMore(it) //触发加载更多
        }
    }
}
